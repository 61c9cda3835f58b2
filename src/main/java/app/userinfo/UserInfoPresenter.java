/*
 * Holds the user-info view and the shared UserInfoModelImpl singleton; cancelRequest cancels that
 * singleton's HTTP helper.
 */
package app.userinfo;

/**
 * 业务层
 */
public class UserInfoPresenter {

    public UserInfoView view;
    public UserInfoModel model;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
        model = UserInfoModelImpl.getInstance();
    }

    public void cancelRequest() {
        ((UserInfoModelImpl) model).httpHelper.cancel();
    }
}
