/*
 * Runs the launch screen. Until the user has agreed to the policy, it only shows the policy
 * dialog. Once the user has agreed, it sets up app-wide objects, the ad SDK and a splash ad, and
 * then moves on to HomeActivity. onCreate builds the dialog, gives its answers to PolicyCallback
 * and calls checkPolicyAndStart, which reads key_user_policy from the Reader_PREFERENCE_v1
 * settings. On the agreed path, main-process setup runs under a lock on ReaderApp, the ad config
 * is read from or written to the same settings, services are registered, the ad SDK is started,
 * and 500 ms later the splash ad is loaded into adContainer. The ad init failure and timeout
 * handlers both end in jumpToHome, which starts home and finishes this activity.
 */
package com.ixrovan.reader.app.activity.splash;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.common.ui.widget.toast.util.ToastUtils;

import ad.bridge.AdInitConfig;
import ad.bridge.AdRouter;
import ad.bridge.InitCallback;
import ad.bridge.SplashAdConfig;
import ad.bridge.SplashCallbackProxy;
import app.io.DisplayUtils;
import app.log.Logger;
import app.settings.SettingManager;
import app.task2.MainThreadHandler;
import app.settings2.AppUtils;
import lib.reader.business.core.ReaderBizzManagerImpl;
import lib.reader.business.core.data.ReaderDataManager;
import lib.reader.business.core.registry.ServiceRegistry;
import lib.reader.business.core.service.DefaultServiceImpl;
import lib.reader.business.core.service.PrimaryServiceImpl;
import app.dialog2.PolicyDialog;
import app.splash.SplashCallback;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.ReaderApp;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;

public class SplashActivity extends BaseActivity {
    /**
     * Parent view for the splash ad; it is passed to loadSplashAd and its children are removed in
     * onDestroy.
     */
    public ViewGroup adContainer;
    /**
     * Shown when key_user_policy is false; its listener is a PolicyCallback bound to this
     * activity.
     */
    public PolicyDialog policyDialog;

    public static final int initialValue = 0;

    @Override
    public String getPageTag() {
        return "SplashActivity";
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        adContainer = findViewById(R.id.ad_parent);
        policyDialog = new PolicyDialog(this);
        policyDialog.listener = new PolicyCallback(this);
        // Both fields above must be set first, since the declined path shows policyDialog and the
        // agreed path later loads the ad into adContainer.
        checkPolicyAndStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ad views and then has the router destroy its splash ad, so the ad is not
        // left tied to this destroyed activity.
        adContainer.removeAllViews();
        AdRouter.getInstance().delegate.destroySplashAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed by returning true, so the splash cannot be left by these
        // keys; any other key goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Needs API level P because WebView.setDataDirectorySuffix exists only from Android 9. It can
     * run more than once: again after the user agrees in the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void checkPolicyAndStart(){
        // The settings store must be initialised under this name before any getInstance call reads
        // it.
        SettingManager.init(this, "Reader_PREFERENCE_v1");
        // The default is false, so a fresh install, with no stored answer, takes the dialog
        // branch.
        boolean prePolicy = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("key_user_policy",false);
        if(prePolicy){
            Application application = getApplication();
            // Holding the ReaderApp class lock keeps this setup from interleaving with other code
            // that locks the same class.
            synchronized (ReaderApp.class) {
                ReaderApp.initialized = false;
                try {
                    String processName = ToastUtils.getProcessName(application);
                    Logger.debug("ReaderApp", "onCreate | processName = " + processName + ", mIsInit = " + ReaderApp.initialized);
                    // Gives this process its own WebView data directory. Android throws if a
                    // WebView was already created in the process, so any Throwable here is only
                    // logged and setup goes on.
                    WebView.setDataDirectorySuffix(processName);
                } catch (Throwable e) {
                    Logger.errorWithThrowable("ReaderApp", "[onCreate]", e);
                }
                // The process counts as the main one when its name equals the package name
                boolean isMainProcess = true;
                // Example: a process named "pkg:remote" in package "pkg" is not the main process.
                // A null process name with a non-null package is not the main process either. If
                // both are null, the flag stays true.
                if (application != null) {
                    try {
                        String processName = ToastUtils.getProcessName(application);
                        String packageName = application.getPackageName();
                        if (processName == null) {
                            if (packageName != null) {
                                isMainProcess = false;
                            }
                        } else if (packageName == null || !processName.equals(packageName)) {
                            isMainProcess = false;
                        }
                    } catch (Error e) {
                        Logger.errorWithThrowable("ReaderApp", "[onCreate] | isMainProcess", e);
                    }
                } else {
                    isMainProcess = false;
                }
                if (isMainProcess) {
                    Logger.debug("ReaderApp", "onCreate | is main process.");
                    // Double-checked creation. The outer test skips the lock once the instance
                    // exists. The inner test stops two threads that both passed the outer test
                    // from each creating one.
                    if (ReaderBizzManagerImpl.instance == null) {
                        synchronized (ReaderBizzManagerImpl.class) {
                            if (ReaderBizzManagerImpl.instance == null) {
                                Logger.debug("ReaderBizzManagerImpl", "init | ReaderBizzManagerImpl");
                                ReaderBizzManagerImpl.instance = new ReaderBizzManagerImpl(application);
                            }
                        }
                    }
                    // Same double-checked pattern for the data manager, created with the name
                    // LY_READER_1.
                    if (ReaderDataManager.instance == null) {
                        synchronized (ReaderDataManager.class) {
                            if (ReaderDataManager.instance == null) {
                                ReaderDataManager.instance = new ReaderDataManager(application, "LY_READER_1");
                            }
                        }
                    }
                    // Logger settings are set before initMainProcess runs.
                    Logger.enabled = false;
                    Logger.tagPrefix = "Sample_Reader_Android_";
                    ReaderApp.initMainProcess(application);
                } else {
                    Logger.debug("ReaderApp", "onCreate | is not main process.");
                }
            }
            // The default is an empty string, so a missing key and a stored empty value both take
            // the first branch.
            String adConfigJson = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getString("key_ad_config", "");
            final AdConfigInfo adInfo;
            if (TextUtils.isEmpty(adConfigJson)) {
                // A default config is built and stored as JSON under key_ad_config, so the next
                // launch parses it in the else branch instead.
                adInfo = new AdConfigInfo();
                adInfo.setAppId("YOUR_APP_ID");
                adInfo.setAdCode("YOUR_AD_CODE");
                SettingManager settingManager = SettingManager.getInstance("Reader_PREFERENCE_v1");
                String json = AppUtils.defaultGson.toJson(adInfo);
                settingManager.delegate.putString("key_ad_config", json);
            } else {
                // Gson fills an AdConfigInfo from the stored JSON. A value that is not valid JSON
                // makes Gson throw here.
                adInfo = AppUtils.defaultGson.fromJson(adConfigJson, AdConfigInfo.class);
            }
            // Registers the primary service under id "0" and sets the default service before the
            // ad SDK is started.
            ServiceRegistry.getInstance().register("0", new PrimaryServiceImpl());
            ServiceRegistry.getInstance().setDefaultService(new DefaultServiceImpl());
            //初始化广告
            AdRouter adRouter = AdRouter.getInstance();
            // The init config uses this activity as its context, the app id from adInfo and debug
            // switched off.
            AdInitConfig.AdInitConfigBuilder initBuilder = new AdInitConfig.AdInitConfigBuilder(this);
            initBuilder.appId = adInfo.getAppId();
            initBuilder.debug = false;
            AdInitConfig initConfig = initBuilder.build();
            InitCallback initCallback = new SplashAdCallback(this);
            // The init callback only hears of failure and timeout, so the splash load below does
            // not wait for init to finish.
            adRouter.delegate.init(initConfig, initCallback);
            // Loads the splash ad 500 ms later on the main thread. adInfo is final so this
            // runnable can read it. The ad size is the full display width and height in pixels.
            MainThreadHandler.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashAdConfig.SplashAdConfigBuilder builder = new SplashAdConfig.SplashAdConfigBuilder();
                    builder.codeId = adInfo.getAdCode();
                    builder.expressWidth = DisplayUtils.getDisplayMetrics(SplashActivity.this).widthPixels;
                    builder.expressHeight = DisplayUtils.getDisplayMetrics(SplashActivity.this).heightPixels;
                    SplashAdConfig config = builder.build();
                    AdRouter router = AdRouter.getInstance();
                    SplashCallback splashCallback = new SplashCallback(SplashActivity.this);
                    // The proxy carries both the router and the activity's SplashCallback into the
                    // SDK load call.
                    router.delegate.loadSplashAd(SplashActivity.this, adContainer, config, new SplashCallbackProxy(router, splashCallback));
                }
            },500);

        }else {
            // Without agreement nothing above is initialised; the dialog's answer reaches
            // PolicyCallback.
            policyDialog.show();
        }

    }

    /**
     * Static, so callbacks that only hold the activity can navigate. finish removes the splash
     * screen, so it is not left under home.
     */
    public static void jumpToHome(SplashActivity activity){
        activity.startActivity(HomeActivity.class);
        activity.finish();
    }


    /**
     * The ad SDK could not start: the splash ad never loads, so the app goes on to home.
     */
    public static void handleAdInitFailed(final SplashActivity activity) {
        // Starting and finishing activities must happen on the UI thread. runOnUiThread runs the
        // code at once when called on that thread, and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jumpToHome(activity);
            }
        });
    }

    /**
     * The ad SDK did not answer within the init timeout: the app goes on to home.
     */
    public static void handleAdInitTimeout(final SplashActivity activity) {
        handleAdInitFailed(activity);
    }

    /**
     * Init callback of the ad SDK; CsjAdService and TimeoutTask report failure and timeout to its
     * activity.
     */
    public static class SplashAdCallback implements InitCallback {
        /**
         * The activity this callback acts on; it is fixed at construction.
         */
        public final SplashActivity activity;

        public SplashAdCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Answers of the policy dialog: agreeing runs checkPolicyAndStart on activity, declining
     * finishes it.
     */
    public static class PolicyCallback implements PolicyDialog.PolicyListener {
        /**
         * The activity whose policy flow this listener drives; it is fixed at construction.
         */
        public final SplashActivity activity;

        public PolicyCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
