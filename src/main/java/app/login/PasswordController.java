/*
 * Holds the view that receives password-update results, plus a new UpdatePwdModel created along
 * with it.
 */
package app.login;

public class PasswordController {
    public UpdatePwdView callback;
    public UpdatePwdModel model;

    public PasswordController(UpdatePwdView callback) {
        this.callback = callback;
        this.model = new UpdatePwdModel();
    }
}
