/*
 * Pairs a registration view with a registration model it constructs itself.
 */
package app.login;

/**
 * 注册 Presenter
 */

public class RegisterPresenter {

    public RegisterModel model;
    public RegisterView view;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        this.model = new RegisterModel();
    }

}
