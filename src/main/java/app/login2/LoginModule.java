package app.login2;

/**
 * @desc 登录模块，管理登录中间层的请求。
 * <pre>
 *     内部一个LoginTask，持有AliPayAuthManager和LoginHttpHelperImpl。
 * </pre>
 **/
public class LoginModule {
    /**
     * One task per module, so one cancel stops both login steps.
     */
    public LoginTask task = new LoginTask();
}
