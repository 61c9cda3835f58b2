// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): only the members the app calls.
package com.alipay.share.sdk.openapi;

public class APMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
