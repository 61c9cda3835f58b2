/*
 * Holds one synthesis request: text content, output path and audio settings, built through the
 * nested Builder. ContentHandlerHelper splits content into segments and copies the audio settings
 * and engineType onto each one; outputPath, speaker and token are not copied there.
 */
package model;

public class TtsParams {
    /**
     * Text to split; splitToChildInfos needs it non-null.
     */
    public String content;
    public String voiceName;
    public int speed;
    public int pitch;
    public int volume;
    public int sampleRate;
    public String audioFormat;
    public String outputPath;
    public String speaker;
    public int muteDuration;
    public int engineType;
    public String emoCatalog;
    public float emoIntensity;
    public String token;

    /**
     * Content and outputPath are set by the constructor. Every other field is assigned directly, and
     * unset ones stay 0 or null.
     */
    public static class Builder {
        public String content;
        public String voiceName;
        public int speed;
        public int pitch;
        public int volume;
        public int sampleRate;
        public String audioFormat;
        public String outputPath;
        public String speaker;
        public int muteDuration;
        public int engineType;
        public String emoCatalog;
        public float emoIntensity;
        public String token;
        public Builder(String content, String outputPath){
            this.content = content;
            this.outputPath = outputPath;
        }

        /**
         * Copies every builder field into the new instance, so later assignments to the builder do
         * not change it.
         */
        public TtsParams build(){
            return new TtsParams(TtsParams.Builder.this);
        }
    }

    /**
     * Private, so outside TtsParams an instance can only come from Builder.build().
     */
    private TtsParams(Builder builder){
        this.content = builder.content;
        this.voiceName = builder.voiceName;
        this.speed = builder.speed;
        this.pitch = builder.pitch;
        this.volume = builder.volume;
        this.sampleRate = builder.sampleRate;
        this.audioFormat = builder.audioFormat;
        this.outputPath = builder.outputPath;
        this.speaker = builder.speaker;
        this.muteDuration = builder.muteDuration;
        this.engineType = builder.engineType;
        this.emoCatalog = builder.emoCatalog;
        this.emoIntensity = builder.emoIntensity;
        this.token = builder.token;
    }
}
