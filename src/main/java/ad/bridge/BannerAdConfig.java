/*
 * Request settings for a banner ad, which CsjAdService.loadBannerAd copies into the SDK's AdSlot.
 * The setters return the builder for chaining, and build() copies the current values into final
 * fields, so later builder changes don't alter a config already built.
 */
package ad.bridge;

/**
 * 说明：Banner广告请求配置
 */
public class BannerAdConfig {
    public final String codeId;
    /**
     * Passed to the SDK as the accepted express view size; a value whose setter is never called
     * stays 0.
     */
    public final int expressWidth;
    public final int expressHeight;
    /**
     * Number of ads requested; CsjBannerAdListener renders only the first one returned.
     */
    public final int count;


    private BannerAdConfig(BannerAdConfigBuilder builder) {
        this.codeId = builder.codeId;
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
        this.count = builder.count;
    }

    public static class BannerAdConfigBuilder {
        public String codeId;
        public int expressWidth;
        public int expressHeight;
        public int count;

        public BannerAdConfigBuilder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public BannerAdConfigBuilder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public BannerAdConfigBuilder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public BannerAdConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public BannerAdConfig build() {
            return new BannerAdConfig(this);
        }
    }
}
