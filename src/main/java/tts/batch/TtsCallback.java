package tts.batch;

public interface TtsCallback {
    /**
     * tts 引擎合成出音频文件后回调。
     *
     * @param audioPath  产生的音频文件路径
     * @param ttsEngine  引擎类型
     */
    void onSuccess(String audioPath, int ttsEngine);

    void onFailed(int errorCode, String error, int ttsEngine);

    void onProgress(int cur, int total, int ttsEngine);

    void onStartTts(int ttsEngine);

    /**
     * Used to mark that engine start has finished.
     */
    void onFinished();
}
