/*
 * Holds the context, debug flag and app id that CsjAdService.init passes to the ad SDK. The
 * builder's constructor sets only the context, so debug and appId stay false and null unless its
 * public fields are assigned before build() copies them.
 */
package ad.bridge;

import android.content.Context;

/**
 * 说明：Application的初始化相关配置.
 */
public class AdInitConfig {

    public Context context;
    public boolean debug;
    public String appId;

    private AdInitConfig(AdInitConfigBuilder builder) {
        context = builder.context;
        debug = builder.debug;
        appId = builder.appId;
    }

    public Context getContext() {
        return context;
    }

    public static class AdInitConfigBuilder {
        public Context context;
        public boolean debug;
        public String appId;

        public AdInitConfigBuilder(Context context) {
            this.context = context;
        }

        public AdInitConfig build() {
            return new AdInitConfig(this);
        }

    }

}
