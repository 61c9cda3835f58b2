// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served); it has no ad content.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry of the ad SDK stand-in. start() reports success on the main looper once init() was given
 * a context and config; loads are answered by StandInAdNative in the SDK's usual order.
 */
public class TTAdSdk {

    /** How long a shown ad stays before it ends (splash closes, videos complete and close). */
    public static final long AD_SHOW_MILLIS = 3000;

    static Context context;
    static TTAdConfig config;
    static volatile boolean initSuccess;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context.getApplicationContext();
        TTAdSdk.config = config;
    }

    public static void start(final Callback callback) {
        final boolean ready = context != null && config != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    initSuccess = true;
                    callback.success();
                } else {
                    callback.fail(4000, "TTAdSdk.init was not called");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
