package app.pay.flow;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.Executor;

import ad.config2.AdOpenChecker;
import app.common.util.text.StringUtils;

/**
 * Keeps one process-wide WeChat API client, created lazily from the Application and registered
 * with the app id. It also holds mutable fields describing the payment in progress. Handlers set
 * payType, and WxPayRequestTask sets payId just before sending, so these fields reflect only the
 * most recent payment. Send tasks run on the static executor.
 */
public class WxPayManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile WxPayManager instance;

    /**
     * Appends the System.currentTimeMillis() digits directly to value, with no separator.
     */
    public static String withTimestamp(String value) {
        return StringUtils.newBuilder(value).append(System.currentTimeMillis()).toString();
    }

    public static WxPayManager getInstance(Application app) {
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (WxPayManager.class) {
                if (instance == null) {
                    instance = new WxPayManager(app);
                }
            }
        }
        return instance;
    }

    public IWXAPI wxApi;
    public String pendingOrder;
    /**
     * Shared with AdOpenChecker, so WeChat send tasks queue alongside whatever else that executor
     * runs.
     */
    public static final Executor executor = AdOpenChecker.executor;
    public String payId;
    public String payType;

    public boolean isWxInstalled(){
        return wxApi.isWXAppInstalled();
    }

    public WxPayManager(Application app) {
        // The client is bound to the Application rather than an Activity, so the singleton does
        // not hold a screen that may be destroyed.
        wxApi = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // re-register whenever WeChat asks apps to refresh their registration
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

}
