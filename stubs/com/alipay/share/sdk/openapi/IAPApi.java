// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): only the members the app calls.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {

    int getZFBVersionCode();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
