// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): only the members the app calls.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
