// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): only the members the app calls.
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB {

    public static class Req extends BaseReq {
        public APMediaMessage message;
        public int scene;
    }
}
