package app.login3;

import core.reader.network.http.login.WeChatLoginParams;

/**
 * Login request parameters carrying a single code value.
 */
public class LoginParams2 extends WeChatLoginParams {
    /**
     * The code field, serialized as "code", is declared in WeChatLoginParams, which the WeChat
     * login helper reads.
     */
}
