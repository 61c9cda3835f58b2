/*
 * Holds player settings copied from a Builder. The constructor sets sampleRate to 16000 and
 * channelCount to 1, while format, url and streamType come from the Builder, whose streamType
 * defaults to STREAM_MUSIC until the field is changed.
 */
package app.media.player;

import android.media.AudioManager;

public class PlayerConfig {
    public static class Builder {
        public int format;
        public String url;
        public int streamType = AudioManager.STREAM_MUSIC;

        public Builder(int format, int sampleRate, int channelCount,String url) {
            this.format = format;
            this.url = url;
        }
    }
    public int format;
    public int sampleRate;
    public int channelCount;
    public String url;
    public int streamType = AudioManager.STREAM_MUSIC;

    public PlayerConfig(Builder builder) {
        this.format = builder.format;
        this.sampleRate = 16000;
        this.channelCount = 1;
        this.url = builder.url;
        this.streamType = builder.streamType;
    }
}
