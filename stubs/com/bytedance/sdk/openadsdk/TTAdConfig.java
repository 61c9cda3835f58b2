// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served); it has no ad content.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;
    public final boolean debug;
    public final TTCustomController customController;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
        customController = builder.customController;
    }

    public static class Builder {
        String appId;
        boolean debug;
        TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
