package tts.batch;

/**
 * 标记接口：单个文本在引擎产生语音的任务
 */
public interface TtsJob {

}
