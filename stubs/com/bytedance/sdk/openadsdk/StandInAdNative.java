// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served); it has no ad content.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every load with an empty ad view, each callback posted on the main looper in the SDK's
 * usual order: loaded (and cached/rendered); shown once the app shows it; after
 * TTAdSdk.AD_SHOW_MILLIS the end (splash closed; video completed, reward verified, closed).
 * A destroyed ad reports nothing more.
 */
class StandInAdNative implements TTAdNative {
    /** CSJ's close type for a splash whose countdown ran out. */
    static final int SPLASH_CLOSE_COUNT_DOWN_OVER = 2;

    final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    View emptyView(int width, int height) {
        View view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        final SplashAd ad = new SplashAd(emptyView(adSlot.imageWidth, adSlot.imageHeight));
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
                ad.show();
            }
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
            ads.add(new ExpressAd(emptyView((int) adSlot.expressWidth, (int) adSlot.expressHeight),
                    adSlot.expressWidth, adSlot.expressHeight));
        }
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final FullScreenAd ad = new FullScreenAd();
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final RewardAd ad = new RewardAd();
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    static class Manager implements MediationBaseManager {
        boolean destroyed;

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    static class SplashAd implements CSJSplashAd {
        final View view;
        final Manager manager = new Manager();
        SplashAdListener listener;

        SplashAd(View view) {
            this.view = view;
        }

        /** Shown only once the app has put the view on screen and listens; closed when its time is up. */
        void show() {
            if (manager.destroyed || listener == null || view.getParent() == null) {
                return;
            }
            listener.onSplashAdShow(this);
            TTAdSdk.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!manager.destroyed) {
                        listener.onSplashAdClose(SplashAd.this, SPLASH_CLOSE_COUNT_DOWN_OVER);
                    }
                }
            }, TTAdSdk.AD_SHOW_MILLIS);
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    static class ExpressAd implements TTNativeExpressAd {
        final View view;
        final float width;
        final float height;
        AdInteractionListener listener;

        ExpressAd(View view, float width, float height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void setSlideIntervalTime(int intervalTime) {
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void render() {
            TTAdSdk.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRenderSuccess(view, width, height);
                        listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                    }
                }
            });
        }
    }

    static class FullScreenAd implements TTFullScreenVideoAd {
        final Manager manager = new Manager();
        FullScreenVideoAdInteractionListener listener;

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            TTAdSdk.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !manager.destroyed) {
                        listener.onAdShow();
                    }
                }
            });
            TTAdSdk.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !manager.destroyed) {
                        listener.onVideoComplete();
                        listener.onAdClose();
                    }
                }
            }, TTAdSdk.AD_SHOW_MILLIS);
        }
    }

    static class RewardAd implements TTRewardVideoAd {
        /** A plain reward video (not a playable one). */
        static final int REWARD_VIDEO_TYPE_NORMAL = 0;

        final Manager manager = new Manager();
        RewardAdInteractionListener listener;

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public int getRewardVideoAdType() {
            return REWARD_VIDEO_TYPE_NORMAL;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        /** The video plays to its end, so the reward is verified before the ad closes. */
        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            TTAdSdk.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !manager.destroyed) {
                        listener.onAdShow();
                    }
                }
            });
            TTAdSdk.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !manager.destroyed) {
                        listener.onVideoComplete();
                        listener.onRewardVerify(true, 0, "", 0, "");
                        listener.onRewardArrived(true, 0, new Bundle());
                        listener.onAdClose();
                    }
                }
            }, TTAdSdk.AD_SHOW_MILLIS);
        }
    }
}
