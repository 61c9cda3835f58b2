/*
 * Wraps the Alipay share SDK handle, which is created once per process from an Application and
 * then reused.
 */
package app.share;

import android.app.Application;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;

public class AlipayApi {
    public static volatile AlipayApi instance;
    public IAPApi api;

    public AlipayApi(Application application) {
        String appID = "YOUR_ALIPAY_APP_ID";
        this.api = APAPIFactory.createZFBApi(application, appID, false);
    }
    
    /**
     * Double-checked locking on the volatile field means only the first call's application is
     * used, and later arguments are ignored.
     */
    public static AlipayApi getInstance(Application application) {
        if (instance == null) {
            synchronized (AlipayApi.class) {
                if (instance == null) {
                    instance = new AlipayApi(application);
                }
            }
        }
        return instance;
    }
}
