/*
 * Handles the end of one segment's mix. It queues the segment on the owner as a PlayInfo that
 * points at the .temp output, then either asks for the next TTS segment or starts playback.
 */
package app.preview;

import app.log.Logger;
import app.common.util.text.StringUtils;
import audio.mix.SynthesisListener;
import content.TtsChildInfo;

public class SegmentMixCallback implements SynthesisListener
{
	public final SmartPreviewDataImpl owner;
	public final int index;
	public final String fileName;
	public final int total;
	public final TtsChildInfo item;

	public SegmentMixCallback(SmartPreviewDataImpl smartPreviewData, int index, String fileName, int total, TtsChildInfo item)
	{
		this.owner = smartPreviewData;
		this.index = index;
		this.fileName = fileName;
		this.total = total;
		this.item = item;
	}

	public void onStart()
	{
		// A mix start is passed to the listener's onSucceeded with a fixed message.
		owner.listener.onSucceeded("mix pcm failed","mix pcm failed");
	}

	public void onProgress(int progress, int max)
	{

	}

	public void onStop()
	{
		// The last-item flag is true only when index equals total, for example index 5 of total 5.
		SmartPreviewDataImpl.PlayInfo playInfo = new SmartPreviewDataImpl.PlayInfo(index, StringUtils.concat(new StringBuilder(), fileName, ".temp"), index == total, item);
		owner.latestPlayInfo = playInfo;
		owner.playInfoList.add(playInfo);
		// With total 5, the first mix (list size 1, index 1) asks for more TTS and the second mix
		// (size 2) plays. With a total of 2 or less, every mix plays at once.
		Logger.debug("SmartPreviewDataImpl", "onCompletedMix | add size = " + owner.playInfoList.size());
		Logger.debug("SmartPreviewDataImpl", "notifyPlay | cur = " + index + ", total = " + total);
		// Keep synthesizing until enough segments are buffered before playing.
		if (owner.playInfoList.size() < 2 && total > 2 && index < total)
		{
			Logger.debug("SmartPreviewDataImpl",
					StringUtils.newBuilder("notifyPlay | because current tts count than less, need continue tts, so return. size = ")
					.append(owner.playInfoList.size()).toString());
			owner.nextTts();
		}
		else
		{
			owner.listener.onPaused();
			Logger.debug("SmartPreviewDataImpl", "notifyPlay | doPlay");
			owner.doPlay();
		}
	}

	public void onPause()
	{

	}
}
