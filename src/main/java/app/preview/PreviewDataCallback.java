/*
 * Drives the per-segment work of SmartPreviewDataImpl from TTS batch events. Once the segment list
 * is known, it records the count and shows the list. It then makes the background music available
 * as PCM at the decoder path, copying a .pcm file or decoding anything else, before
 * Mp3DecodeCallback continues. Each synthesized segment, whether new or already cached, is mixed
 * with a silent background buffer through PcmMixHelper, and SegmentMixCallback takes over when
 * that mix stops.
 */
package app.preview;

import app.file.FileUtils;
import app.log.Logger;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;
import app.common.ui.widget.toast.util.ToastUtils;
import app.common.util.text.StringUtils;
import audio.mix.PcmMixHelper;
import audio.mix.SynthesisListener;
import audio.mix.SynthesisMarker;
import content.TtsChildInfo;
import decode.Mp3DecodeHelperImpl;
import tts.batch.TtsBatchListener;

import java.util.List;

public class PreviewDataCallback
        implements TtsBatchListener
{
	public final SmartPreviewDataImpl owner;

	public PreviewDataCallback(SmartPreviewDataImpl owner)
	{
		this.owner = owner;
	}

	public void onContentPrepared(List<TtsChildInfo> childList)
	{
		// totalCount is the denominator that the item handlers later use for buffer progress.
		owner.totalCount = childList.size();
		owner.listener.onSegmentsReady(childList);

		if (owner.bgMusicFile == null)
		{
			// With no music file, a new decode callback is completed directly, so initialization
			// continues without any decode.
			Logger.debug("SmartPreviewDataImpl", "decode mp3 | current is no bg music.");
			((Mp3DecodeCallback) SmartPreviewDataImpl.createMp3DecodeListener(owner)).onCompleted();
			return;
		}

		if (owner.bgMusicFile.getAbsolutePath().endsWith(".pcm"))
		{
			// A file that already ends in .pcm needs no decoding, so it is copied to the decoder
			// path that the volume mix reads.
			Logger.debug("SmartPreviewDataImpl", "decode mp3 | current is local bg music.");
			FileUtils.copy(owner.bgMusicFile.getAbsolutePath(), StoragePaths.instance.getBgMusicDecoderPath(),true);
			((Mp3DecodeCallback) SmartPreviewDataImpl.createMp3DecodeListener(owner)).onCompleted();
			return;
		}

		((Mp3DecodeHelperImpl) owner.mp3Decoder).startDecode(owner.bgMusicFile.getAbsolutePath(),StoragePaths.instance.getBgMusicDecoderPath(),SmartPreviewDataImpl.createMp3DecodeListener(owner));
	}

	public void onStart()
	{
		owner.listener.onStopped();
	}

	public void onItemStart(TtsChildInfo childInfo, int index, int total, int mode)
	{
		owner.listener.onCancelled();
	}

	public void onItemProgress(TtsChildInfo childInfo, int index, int total, int progress, int max, int mode)
	{

	}

	public void onItemSuccess(TtsChildInfo childInfo, String filePath, int index, int total, int mode)
	{
		// Mode 1 is not counted through ToastUtils.addUserTtsTimes; every other mode is counted.
		if (mode != 1)
			ToastUtils.addUserTtsTimes();

		// batchIndex holds the most recent segment index, the same value passed to the progress
		// update and to SegmentMixCallback.
		owner.batchIndex = index;
		owner.listener.onBufferUpdate(index, owner.totalCount);
		owner.listener.onResumed();

		// Writes 20480 zero bytes as the background track, so the segment is mixed against
		// silence.
		FileUtils.writeBytes(StoragePaths.instance.getEmptyBgMusicPath(), new byte[20480],true,false);
		SynthesisMarker mixHelper = owner.pcmMixHelper;
		// speakerVolume sits on a 40-step scale, so a value of 20 gives a gain of 0.5.
		float voiceVolume = owner.ttsConfig.speakerVolume / 40.0F;
		float textVoiceVolume = 1.0f;
		// The mix writes to the segment path with .temp appended; SegmentMixCallback builds its
		// play path the same way from filePath.
		String textVoicePath = StringUtils.concat(new StringBuilder(), childInfo.childAudioPath, ".temp");
		String textPath = childInfo.childAudioPath;
		String bgMusicPath = StoragePaths.instance.getEmptyBgMusicPath();
		float bgMusicLoopVolume = 1.0f;
		SegmentMixCallback segmentMixCallback = new SegmentMixCallback(owner,index,filePath,total,childInfo);
		SynthesisListener callback = segmentMixCallback;
		((PcmMixHelper) mixHelper).mixWithoutTextLoop(false,(short) 16000,voiceVolume,textVoiceVolume,textVoicePath,textPath,bgMusicPath,null,bgMusicLoopVolume,false,null,callback);
	}

	public void onItemAlreadySuccess(TtsChildInfo childInfo, String filePath, int index, int total, int mode)
	{
		// A cached segment gets the same bookkeeping and silent-background mix as onItemSuccess,
		// but it is not counted toward the user's TTS times.
		owner.batchIndex = index;
		owner.listener.onBufferUpdate(index, owner.totalCount);
		owner.listener.onResumed();
		FileUtils.writeBytes(StoragePaths.instance.getEmptyBgMusicPath(), new byte[20480],true,false);
		SynthesisMarker mixHelper = owner.pcmMixHelper;
		float voiceVolume = owner.ttsConfig.speakerVolume / 40.0F;
		float textVoiceVolume = 1.0f;
		String textVoicePath = StringUtils.concat(new StringBuilder(), childInfo.childAudioPath, ".temp");
		String textPath = childInfo.childAudioPath;
		String bgMusicPath = StoragePaths.instance.getEmptyBgMusicPath();
		float bgMusicLoopVolume = 1.0f;
		SegmentMixCallback segmentMixCallback = new SegmentMixCallback(owner,index,filePath,total,childInfo);
		SynthesisListener callback = segmentMixCallback;
		((PcmMixHelper) mixHelper).mixWithoutTextLoop(false,(short) 16000,voiceVolume,textVoiceVolume,textVoicePath,textPath,bgMusicPath,null,bgMusicLoopVolume,false,null,callback);
	}

	public void onItemFailed(TtsChildInfo childInfo, int errorCode, String message, int index, int total, int mode)
	{
		// The numeric TTS error code is converted to a string for the listener.
		owner.listener.onSucceeded(String.valueOf(errorCode),message);
	}

	public void onAllCompleted(List<TtsChildInfo> resultList)
	{
		AppUtils.defaultGson.toJson(resultList);
	}
}
