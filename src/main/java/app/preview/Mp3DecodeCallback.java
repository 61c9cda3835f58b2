/*
 * Handles the result of decoding the background music to PCM. A failure is passed on through the
 * owner's listener. On completion it marks the owner as initialized, then either calls
 * setVolume(0) at once when no music is chosen, or starts a volume mix and polls the shared
 * pending flag until MixVolumeCallback sets it.
 */
package app.preview;

import android.os.SystemClock;

import app.log.Logger;
import app.reader.storage.StoragePaths;
import audio.mix.PcmMixHelper;
import audio.mix.SynthesisListener;
import audio.mix.SynthesisMarker;
import decode.DecodeListener;

public class Mp3DecodeCallback
        implements DecodeListener
{
	public final SmartPreviewDataImpl owner;

	public Mp3DecodeCallback(SmartPreviewDataImpl smartPreviewData)
	{
		this.owner = smartPreviewData;
	}

	public void onStart()
	{

	}

	public void onProgress(int count,int total)
	{

	}

	public void onFailed()
	{
		owner.listener.onSucceeded("decode mp3 failed","decode mp3 failed");
	}

	public void onCompleted()
	{
		Logger.debug("SmartPreviewDataImpl", "decodeMp3 | decode mp3 completed, init completed, wait child tts.");
		owner.inited = true;

		if (owner.bgMusicFile == null)
		{
			Logger.debug("SmartPreviewDataImpl","adjustBgMusicVolume | current is not select bg music, so direct seek.");
			owner.setVolume(0);
			return;
		}
		// Cleared before the mix starts, so the loop below waits until a MixVolumeCallback handler
		// sets it back to true.
		owner.pending = false;
		SynthesisMarker mixHelper = owner.pcmMixHelper;

		// Fixed voice gain of 0.5, which is 20 on the same 40-step scale that PreviewDataCallback
		// uses for speakerVolume.
		float voiceVolume = 20 / 40.0F;
		float bgMusicVolume = -1.0F;
		String voicePath = StoragePaths.instance.getBgMusicDecoderPath() + ".temp";
		String bgMusicPcmPath = StoragePaths.instance.getBgMusicDecoderPath();
		MixVolumeCallback mixVolumeCallback = new MixVolumeCallback(owner);
		SynthesisListener callback = mixVolumeCallback;
		PcmMixHelper pcmMixHelper = (PcmMixHelper) mixHelper;
		Logger.debug("PcmMixHelperImpl", "startMixForAdjustVolume");
		pcmMixHelper.doMix(true,false,(short) 16000,voiceVolume,bgMusicVolume,voicePath,bgMusicPcmPath,null,null,1.0F,false,null,callback);
		// Block until the volume mix reports back.
		while(true){
			if(owner.pending){
				return;
			}
			// Polls in 100 ms steps on the calling thread, and leaves only when a mix callback
			// sets pending.
			SystemClock.sleep(100);
		}
	}
}
