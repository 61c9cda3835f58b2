/*
 * Links a login view to a login model that it creates for itself.
 */
package app.login;

/**
 * 登录 Presenter
 */

public class LoginPresenter {

    public LoginView view;
    public LoginModel model;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.model = new LoginModel();
    }

}
