/*
 * Screen contract for user info. UserInfoCallback drives onLoginSuccess and showError, and the
 * rest covers loading, empty state, user info display and the hosting activity.
 */
package app.userinfo;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfo;

/**
 * 界面显示接口
 */
public interface UserInfoView {

    void showError(String callCode, String msg);

    BaseActivity getActivity();

    void showLoading();

    void hideLoading();

    void onLoginSuccess(LoginResponse response);

    void showUserInfo(UserInfo userInfo);

    void showEmptyState();

    void showUserInfoDetail(UserInfo userInfo);
}
