/*
 * Request settings for a splash ad. CsjAdService passes the width and height as the slot's image
 * accepted size; the builder has no setters, so its public fields are set before build().
 */
package ad.bridge;

public class SplashAdConfig {
    public final int expressWidth;
    public final int expressHeight;
    public final String codeId;

    private SplashAdConfig(SplashAdConfigBuilder builder) {
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
        this.codeId = builder.codeId;
    }

    public static class SplashAdConfigBuilder {
        public int expressWidth;
        public int expressHeight;
        public String codeId;

        public SplashAdConfig build() {
            return new SplashAdConfig(this);
        }
    }
}
