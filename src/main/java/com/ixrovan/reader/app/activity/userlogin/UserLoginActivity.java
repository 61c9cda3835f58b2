/*
 * Login screen that also serves as the LoginView of a LoginPresenter. onClick reads the form and
 * calls the presenter's model directly. The presenter answers through the view methods at the end
 * of the class. The captcha and login buttons both first pass checkLoginInput. The captcha goes
 * through captchaModel with a LoginCaptchaCallback. Login sends UserLoginParams through
 * loginHelper, wrapped in a LoginCallbackAdapter and an ActivityListener. showLoading shows
 * pageLoader and each result method dismisses it. Success saves the user number, finishes, and
 * removes FastLoginActivity from ActivityStack.
 */
package com.ixrovan.reader.app.activity.userlogin;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;

import app.login.LoginCallbackAdapter;
import app.login.LoginCaptchaCallback;
import app.login.LoginModel;
import app.login.LoginPresenter;
import app.login.LoginRequestCallback;
import app.login.LoginView;
import app.navigation.ActivityStack;
import app.settings2.AppUtils;
import request.ActivityListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.loginuser.UserLoginParams;

public class UserLoginActivity extends BaseTitleActivity implements View.OnClickListener, LoginView {

    public TextView registerTextView,forgetPwdTextView;
    public EditText userNumberEditText,passwordEditText,imgCodeEditText;
    public View imgCodeButton;
    public Button loginButton;
    public ImageView imgCodeImageView;
    /**
     * Created in setContentLayout with this activity as its view. onClick reads its model and view
     * fields, so it must be set before any click is handled.
     */
    public LoginPresenter loginPresenter;

    @Override
    public String getPageTag() {
        return "UserLoginActivity";
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public void onRightTitleClick(View leftView) {

    }

    @Override
    public int getTitleResId() {
        return R.string.user_login;
    }

    @Override
    public int getRightLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.user_login_activity;
    }

    @Override
    public void setContentLayout(View contentView) {
        registerTextView = findViewById(R.id.user_register_tv);
        forgetPwdTextView = findViewById(R.id.forget_pwd_tv);
        userNumberEditText = findViewById(R.id.user_et);
        passwordEditText = findViewById(R.id.user_pwd_et);
        imgCodeEditText = findViewById(R.id.img_code_et);
        imgCodeButton = findViewById(R.id.get_img_code_btn);
        imgCodeImageView = findViewById(R.id.img_code_iv);
        loginButton = findViewById(R.id.login_btn);
        // Pre-fills the account with the number that onLoginSuccess stores through
        // UserInfoManager.
        userNumberEditText.setText(UserInfoManager.getUserNumber());
        registerTextView.setOnClickListener(this);
        forgetPwdTextView.setOnClickListener(this);
        imgCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        loginPresenter = new LoginPresenter(this);

    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setBottomView(View bottomView) {

    }

    @Override
    public void onClick(View v) {
        if(v == registerTextView){
            startActivity(UserRegisterActivity.class);
        }else if(v == forgetPwdTextView){
            startActivity(UserUpdatePwdActivity.class);
        }else if(v == imgCodeButton){
            // A captcha is requested only after the account and password pass checkLoginInput,
            // although the request sends only the user number.
            if(!checkLoginInput()){
                return;
            }
            LoginPresenter presenter = loginPresenter;
            String userNumber = userNumberEditText.getText().toString();
            LoginModel model = presenter.model;
            // presenter.view is this activity, so getActivity ties the captcha request to it.
            BaseActivity activity = presenter.view.getActivity();
            LoginCaptchaCallback captchaCallback = new LoginCaptchaCallback(presenter);
            model.captchaModel.requestCaptcha(activity, userNumber, captchaCallback);

        }else if(v == loginButton){
            boolean isInput = checkLoginInput();
            if(isInput){
                // Login adds two captcha checks after checkLoginInput: the captcha must be
                // non-empty and at least 4 characters. For example, "ab3" has length 3 and stops
                // with img_code_is_less_min. These checks are skipped when checkLoginInput already
                // failed, so only one toast shows.
                String codeImgStr = imgCodeEditText.getText().toString();
                if(TextUtils.isEmpty(codeImgStr)){
                    ToastUtils.showToast(UserLoginActivity.this,R.string.img_code_is_not_null);
                    isInput = false;
                }else if(codeImgStr.length() < 4){
                    ToastUtils.showToast(UserLoginActivity.this,R.string.img_code_is_less_min);
                    isInput = false;
                }
            }
            if(!isInput){
                return;
            }
            LoginPresenter presenter = loginPresenter;
            String userNumber = userNumberEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            String imgCode = imgCodeEditText.getText().toString();
            LoginModel model = presenter.model;
            // ActivityListener ties the request to this activity and sends its results to
            // LoginRequestCallback, which reports back to the presenter.
            ActivityListener listener = new ActivityListener<>(presenter.view.getActivity(), new LoginRequestCallback(presenter));
            UserLoginParams params = new UserLoginParams();
            params.setImgCodeText(imgCode);
            params.setLoginPassword(password);
            params.setUserNumber(userNumber);
            // loginHelper sends the three form values. LoginCallbackAdapter receives both the
            // model and the listener above.
            model.loginHelper.request("https://readerapi.example:9001/reader_api/user_login", params, new LoginCallbackAdapter(model, listener));

        }

    }

    /**
     * Runs its checks in order and returns false at the first failure, after its toast. The order
     * is: account empty, account rejected by AppUtils.isValidPassword, password empty, password
     * shorter than 6. For example, "12345" has 5 characters and fails the last check, while
     * "123456" passes. Only the two password failures call hideHuaweiKeyboard.
     */
    public final boolean checkLoginInput() {
        String inputUserNumber = userNumberEditText.getText().toString();
        String inputPwd = passwordEditText.getText().toString();
        if(TextUtils.isEmpty(inputUserNumber)){
            //请输入用户名
            ToastUtils.showToast(UserLoginActivity.this,R.string.user_number_is_not_null);
            return false;
        }
        if(!AppUtils.isValidPassword(inputUserNumber)){
            ToastUtils.showToast(UserLoginActivity.this,R.string.user_number_is_not_validate);
            return false;
        }
        if(TextUtils.isEmpty(inputPwd)){
            //请输入密码
            ToastUtils.showToast(UserLoginActivity.this,R.string.user_pwd_is_not_null);
            hideHuaweiKeyboard();
            return false;
        }
        if(inputPwd.length() < 6){
            //密码小于6位
            ToastUtils.showToast(UserLoginActivity.this,R.string.user_pwd_is_less_min);
            hideHuaweiKeyboard();
            return false;
        }
        return true;
    }


    /**
     * Hides the soft keyboard on Huawei devices when the focused field is a visible password input
     * (input type 145 = TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD).
     */
    public final void hideHuaweiKeyboard() {
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            View view = this.getWindow().getDecorView().findFocus();
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getInputType() == 145) {
                    ToastUtils.hideKeyboard(this, editText);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Paired with the dismiss calls in every result method below.
        pageLoader.show();
    }

    @Override
    public void showCaptchaImage(Bitmap bitmap) {
        // Each new captcha image hides the loader, replaces the previous image and shows
        // img_code_timeout_tip.
        pageLoader.dismiss();
        imgCodeImageView.setImageBitmap(bitmap);
        ToastUtils.showToast(UserLoginActivity.this,R.string.img_code_timeout_tip);
    }

    @Override
    public void showMessage(String code, String message) {
        // Code and message are not used; every such failure shows request_data_failed.
        pageLoader.dismiss();
        ToastUtils.showToast(UserLoginActivity.this,R.string.request_data_failed);
    }

    @Override
    public void showLoginError(String code, String message) {
        // Logs the code and message, then picks a toast by code. The equals calls start from the
        // literal, so a null code matches none and gets request_data_failed. 100051 and 100052
        // share one message.
        StringUtils.joinAndLog("onFailedLoginReq | code = ", code, ", msg = ", message, "UserLoginActivity");
        pageLoader.dismiss();
        if("100049".equals(code)){
            ToastUtils.showToast(UserLoginActivity.this,R.string.img_code_empty);
        }else if("100050".equals(code)){
            ToastUtils.showToast(UserLoginActivity.this,R.string.img_code_error);
        }else if("100051".equals(code)
                || "100052".equals(code)){
            ToastUtils.showToast(UserLoginActivity.this,R.string.account_pwd_error);
        }else {
            ToastUtils.showToast(UserLoginActivity.this,R.string.request_data_failed);
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse responseData) {
        // The user number is saved before finish so the next visit pre-fills it. FastLoginActivity
        // is then removed from ActivityStack as well.
        pageLoader.dismiss();
        UserInfoManager.setUserNumber(userNumberEditText.getText().toString());
        finish();
        ActivityStack.getInstance().removeActivity(FastLoginActivity.class.getSimpleName());
        ToastUtils.showToast(UserLoginActivity.this,R.string.login_success);

    }

    @Override
    public void dismissProgress() {
        pageLoader.dismiss();
    }

    @Override
    public BaseActivity getActivity() {
        return UserLoginActivity.this;
    }
}
