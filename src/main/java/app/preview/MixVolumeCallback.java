/*
 * Receives events from the background-music volume mix that Mp3DecodeCallback starts. Start and
 * stop each set the owner's pending flag, which ends that caller's wait loop; stop then also calls
 * setVolume(0).
 */
package app.preview;

import audio.mix.SynthesisListener;

public class MixVolumeCallback
        implements SynthesisListener
{
	public final SmartPreviewDataImpl owner;

	public MixVolumeCallback(SmartPreviewDataImpl smartPreviewData)
	{
		this.owner = smartPreviewData;
	}

	public void onStart()
	{
		this.owner.pending = true;
		this.owner.listener.onSucceeded("bg music mix failed","bg music mix failed");
	}
	public void onProgress(int pos, int total)
	{

	}
	public void onStop()
	{
		this.owner.pending = true;
		this.owner.setVolume(0);
	}
	public void onPause()
	{

	}

}
