/*
 * Implements every DetailViewActions method by posting the same call, with the same arguments, to
 * the main handler, so a caller on any thread reaches the listener on the main thread. Each posted
 * runnable checks, when it runs, that the activity is set and not finishing and that the listener
 * is set; otherwise the call is dropped silently. Posted calls run in the order they were posted
 * on the main looper. Both fields are public and read only inside the runnables, so changing them
 * later affects calls still queued.
 */
package app.cover.detail;

import app.task2.MainThreadHandler;
import app.imagelist.ImageInfo;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.bgimg.BuyBgImgResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgResponse;
import com.ixrovan.reader.business.http.cover.BuyCoverResponse;
import com.ixrovan.reader.business.http.covermy.MyCoverImgResponse;

public class MainThreadCoverCallback implements DetailViewActions {
    /**
     * Checked on the main thread each time a posted call runs, not when it is posted. When null,
     * every call is dropped.
     */
    public BaseActivity activity;
    /**
     * Receives each forwarded call. In CoverInfoPresenter it is a DetailViewDelegate of that
     * presenter; null drops the call.
     */
    public DetailViewActions listener;

    /**
     * Neither argument is checked here; null values only cause later calls to be dropped.
     */
    public MainThreadCoverCallback(BaseActivity baseActivity, DetailViewActions detailViewActions) {
        activity = baseActivity;
        listener = detailViewActions;
    }

    /**
     * The response reference is captured in a final parameter and handed to the listener unchanged
     * once the runnable runs.
     */
    @Override
    public void showBuyCoverResult(final BuyCoverResponse buyCoverRet) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A purchase result that arrives after the activity begins finishing is discarded
                // rather than delivered.
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyCoverResult(buyCoverRet);
                    }
                }
            }
        });
    }

    /**
     * Posted even when called on the main thread, so the listener runs on a later loop pass, not
     * during this call.
     */
    @Override
    public void showBgImgLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBgImgLoading();
                    }
                }
            }
        });
    }

    /**
     * Like every method here, this returns before the listener runs, so code after the call cannot
     * rely on its effect yet.
     */
    @Override
    public void showCoverLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showCoverLoading();
                    }
                }
            }
        });
    }

    /**
     * No argument is captured; only the activity and listener fields are read when the runnable
     * executes.
     */
    @Override
    public void showBuyBgImgLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyBgImgLoading();
                    }
                }
            }
        });
    }

    /**
     * Both strings are captured as given, so a null tag or msg reaches the listener unchanged.
     */
    @Override
    public void showCoverError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showCoverError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * If posted before a later buy-cover error or result, this reaches the listener first, since
     * posts run in order.
     */
    @Override
    public void showBuyCoverLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyCoverLoading();
                    }
                }
            }
        });
    }

    /**
     * The error pair is delivered only if the activity is still alive when the post runs;
     * otherwise it is lost without a log.
     */
    @Override
    public void showBgImgError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBgImgError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * An unset listener makes this a no-op, though the runnable is still queued.
     */
    @Override
    public void showSaveLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showSaveLoading();
                    }
                }
            }
        });
    }

    /**
     * Failure and error are separate listener calls: this one forwards only to showBgImgFailure,
     * never to showBgImgError.
     */
    @Override
    public void showBgImgFailure(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBgImgFailure(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * Posting happens unconditionally and the guards are deferred, so calling this after the
     * activity finishes still queues a runnable that then does nothing.
     */
    @Override
    public void showBuyCoverError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyCoverError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * Forwards the response object. If the listener is replaced before the post runs, the new
     * listener receives it.
     */
    @Override
    public void showMyCoverResult(final MyCoverImgResponse myCoverImgRet) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showMyCoverResult(myCoverImgRet);
                    }
                }
            }
        });
    }

    /**
     * tag and msg are final so the anonymous runnable can capture them.
     */
    @Override
    public void showBuyBgImgError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyBgImgError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * The ImageInfo and the string are forwarded in the order they were received.
     */
    @Override
    public void showBuyImgDownloaded(final ImageInfo bgImgImageV2, final String str) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyImgDownloaded(bgImgImageV2, str);
                    }
                }
            }
        });
    }

    /**
     * Forwards only to showMyBgImgError; no other listener method is called.
     */
    @Override
    public void showMyBgImgError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showMyBgImgError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * A completion with no payload. If the activity is gone when it runs, the listener misses it
     * entirely.
     */
    @Override
    public void onCoverDownloadDone() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.onCoverDownloadDone();
                    }
                }
            }
        });
    }

    /**
     * Mirrors showBuyImgDownloaded but calls showMyImgDownloaded, passing both parameters through
     * without inspection.
     */
    @Override
    public void showMyImgDownloaded(final ImageInfo bgImgImageV2, final String str) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showMyImgDownloaded(bgImgImageV2, str);
                    }
                }
            }
        });
    }

    /**
     * The purchase response is not inspected here; whatever it holds is left to the listener.
     */
    @Override
    public void showBuyBgImgResult(final BuyBgImgResponse buyBgImgRet) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showBuyBgImgResult(buyBgImgRet);
                    }
                }
            }
        });
    }

    /**
     * Called from any thread, this hands the work to the main handler first.
     */
    @Override
    public void showCoverDetailLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showCoverDetailLoading();
                    }
                }
            }
        });
    }

    /**
     * A hide arriving after the activity starts finishing is dropped like any other call.
     */
    @Override
    public void hideProgress() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.hideProgress();
                    }
                }
            }
        });
    }

    /**
     * Delivers the response reference once on the main thread; repeated calls post repeated
     * deliveries.
     */
    @Override
    public void showMyBgImgResult(final MyBgImgResponse myBgImgRet) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showMyBgImgResult(myBgImgRet);
                    }
                }
            }
        });
    }

    /**
     * Forwards tag and msg to showMyCoverError without change.
     */
    @Override
    public void showMyCoverError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showMyCoverError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * Detail errors have their own listener method, and this never touches the other error
     * methods.
     */
    @Override
    public void showCoverDetailError(final String tag, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showCoverDetailError(tag, msg);
                    }
                }
            }
        });
    }

    /**
     * Queued behind any earlier posts, so a loading signal sent after a result reaches the
     * listener after it.
     */
    @Override
    public void showMyBgImgLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.showMyBgImgLoading();
                    }
                }
            }
        });
    }

    /**
     * Like the rest, it adds no logic beyond posting and the run-time guard.
     */
    @Override
    public void onBgImgDownloadDone() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.onBgImgDownloadDone();
                    }
                }
            }
        });
    }
}
