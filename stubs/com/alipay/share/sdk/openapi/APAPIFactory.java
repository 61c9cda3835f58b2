// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): only the members the app calls.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/**
 * Hands out an API handle that answers as if Alipay were not installed: version 0, and no request
 * or intent is ever handled.
 */
public class APAPIFactory {

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            @Override
            public int getZFBVersionCode() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                return false;
            }
        };
    }
}
