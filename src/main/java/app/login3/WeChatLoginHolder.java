/*
 * Creates one WeChat login HTTP helper per holder and exposes it through a public field.
 */
package app.login3;

import com.ixrovan.reader.business.http.wechat.WeChatLoginHttpHelperImpl;

public class WeChatLoginHolder {
    public WeChatLoginHttpHelperImpl wechatHelper;

    public WeChatLoginHolder() {
        wechatHelper = new WeChatLoginHttpHelperImpl();
    }
}
