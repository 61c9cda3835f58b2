/*
 * Request settings for a full-screen video ad, read by CsjAdService.loadFullScreenVideoAd. The
 * setters chain, and build() copies the values into final fields, so one builder can produce
 * several independent configs.
 */
package ad.bridge;

public class FullScreenAdConfig {
    public final String codeId;
    /**
     * The accepted express view size; both default to 0 when their setters are not called.
     */
    public final int expressWidth;
    public final int expressHeight;
    /**
     * Picks the slot orientation: CsjAdService sends 2 when this is true and 1 when it is false,
     * the default.
     */
    public final boolean landscape;

    private FullScreenAdConfig(Builder builder) {
        this.codeId = builder.codeId;
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
        this.landscape = builder.landscape;
    }

    public static class Builder {
        public String codeId;
        public int expressWidth;
        public int expressHeight;
        public boolean landscape;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public Builder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public Builder setLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public FullScreenAdConfig build() {
            return new FullScreenAdConfig(this);
        }
    }
}
