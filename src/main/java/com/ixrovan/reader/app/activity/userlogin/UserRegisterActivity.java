/*
 * Registration screen built like the login screen: it serves as RegisterView for a
 * RegisterPresenter, and onClick calls the presenter's model directly for the captcha and register
 * requests. setContentLayout binds the form, creates the tip dialog and the presenter, and shows
 * the tip right away. The right title action shows it again. Both buttons first pass
 * checkRegisterInput, which adds three security answers to the account and password checks.
 * Register also needs a captcha of at least 4 characters. Results come back through the view
 * methods. Success saves the user number and removes FastLoginActivity and UserLoginActivity from
 * ActivityStack.
 */
package com.ixrovan.reader.app.activity.userlogin;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;

import app.dialog2.MusicProtocolDialog;
import app.login.RegisterCallbackAdapter;
import app.login.RegisterCaptchaCallback;
import app.login.RegisterModel;
import app.login.RegisterPresenter;
import app.login.RegisterRequestCallback;
import app.login.RegisterView;
import app.navigation.ActivityStack;
import app.settings2.AppUtils;
import request.ActivityListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.loginuser.UserRegisterParams;

public class UserRegisterActivity extends BaseTitleActivity implements View.OnClickListener, RegisterView {

    public EditText userNumberEditText,passwordEditText,nickNameEditText,
        question1EditText,question2EditText,question3EditText,imgCodeEditText;
    public View imgCodeButton;
    public Button registerButton;
    public ImageView imgCodeImageView;
    /**
     * Created in setContentLayout with this activity as its view; onClick reads its model and view
     * fields.
     */
    public RegisterPresenter registerPresenter;
    /**
     * Reused for every showTipDialog call. It is created in setContentLayout before its first
     * show.
     */
    public MusicProtocolDialog tipDialog;

    @Override
    public String getPageTag() {
        return "UserRegisterActivity";
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public void onRightTitleClick(View leftView) {
        // Shows the same registration tip that appears when the screen opens.
        showTipDialog();
    }

    @Override
    public int getTitleResId() {
        return R.string.user_register;
    }

    @Override
    public int getRightLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.user_register_activity;
    }

    @Override
    public void setContentLayout(View contentView) {
        userNumberEditText = findViewById(R.id.user_et);
        passwordEditText = findViewById(R.id.user_pwd_et);
        nickNameEditText = findViewById(R.id.nick_name_et);
        question1EditText = findViewById(R.id.question_1_et);
        question2EditText = findViewById(R.id.question_2_et);
        question3EditText = findViewById(R.id.question_3_et);
        imgCodeEditText = findViewById(R.id.img_code_et);
        imgCodeButton = findViewById(R.id.get_img_code_btn);
        imgCodeImageView = findViewById(R.id.img_code_iv);
        registerButton = findViewById(R.id.register_btn);
        tipDialog = new MusicProtocolDialog(this);
        registerPresenter = new RegisterPresenter(this);
        imgCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        // Must come after tipDialog is created above; the tip appears as soon as the form is set
        // up.
        showTipDialog();
    }

    /**
     * Shows the dialog and then sets its button, title and content texts. The same tipDialog
     * instance is reused on every call.
     */
    public final void showTipDialog(){
        tipDialog.show();
        tipDialog.knowButton.setText(R.string.i_know);
        tipDialog.setTitle(R.string.create_tip);
        tipDialog.contentView.setText(R.string.user_register_tip);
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
        if(v == imgCodeButton){
            // A captcha is requested only after all of checkRegisterInput passes, though the
            // request sends only the user number.
            if(!checkRegisterInput()){
                return;
            }
            RegisterPresenter presenter = registerPresenter;
            String userNumber = userNumberEditText.getText().toString();
            RegisterModel model = presenter.model;
            BaseActivity activity = presenter.view.getActivity();
            RegisterCaptchaCallback captchaCallback = new RegisterCaptchaCallback(presenter);
            model.captchaModel.requestCaptcha(activity, userNumber, captchaCallback);

        }else if(v == registerButton){
            boolean isInput = checkRegisterInput();
            if(isInput){
                // Same captcha rules as login: the captcha must be non-empty and at least 4
                // characters. These checks are skipped when the form checks already failed, so
                // only one toast shows.
                String codeImgStr = imgCodeEditText.getText().toString();
                if(TextUtils.isEmpty(codeImgStr)){
                    ToastUtils.showToast(UserRegisterActivity.this,R.string.img_code_is_not_null);
                    isInput = false;
                }else if(codeImgStr.length() < 4){
                    ToastUtils.showToast(UserRegisterActivity.this,R.string.img_code_is_less_min);
                    isInput = false;
                }
            }
            if(!isInput){
                return;
            }
            // The nickname field is overwritten with the account before it is read, so the
            // nickname sent always equals the user number.
            nickNameEditText.setText(userNumberEditText.getText().toString());
            RegisterPresenter presenter = registerPresenter;
            String userNumber = userNumberEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            String nickName = nickNameEditText.getText().toString();
            String answer1 = question1EditText.getText().toString();
            String answer2 = question2EditText.getText().toString();
            String answer3 = question3EditText.getText().toString();
            String imgCode = imgCodeEditText.getText().toString();
            RegisterModel model = presenter.model;
            // ActivityListener ties the request to this activity and forwards its results to
            // RegisterRequestCallback, which reports back to the presenter.
            ActivityListener listener = new ActivityListener<>(presenter.view.getActivity(), new RegisterRequestCallback(presenter));
            UserRegisterParams params = new UserRegisterParams();
            params.setImgCodeText(imgCode);
            params.setLoginPassword(password);
            params.setUserNumber(userNumber);
            params.setNickName(nickName);
            params.setQuestionOneAnswer(answer1);
            params.setQuestionTwoAnswer(answer2);
            params.setQuestionThreeAnswer(answer3);
            // registerHelper sends all form values. RegisterCallbackAdapter receives the model and
            // the listener.
            model.registerHelper.request("https://readerapi.example:9001/reader_api/user_register", params, new RegisterCallbackAdapter(model, listener));
        }

    }

    /**
     * Returns false at the first failing check, after its toast. The order is: account empty,
     * account rejected by AppUtils.isValidPassword, password empty or shorter than 6, then answers
     * 1 to 3, each empty or shorter than 6. For example, answers "abcdef", "abc" and "" stop at
     * answer 2 with ask2_is_less_min; answer 3 is never checked. Only the password failures call
     * hideHuaweiKeyboard.
     */
    public final boolean checkRegisterInput() {
        String inputUserNumber = userNumberEditText.getText().toString();
        String inputPwd = passwordEditText.getText().toString();
        String inputQuestion1 = question1EditText.getText().toString();
        String inputQuestion2 = question2EditText.getText().toString();
        String inputQuestion3 = question3EditText.getText().toString();
        if(TextUtils.isEmpty(inputUserNumber)){
            //请输入用户名
            ToastUtils.showToast(UserRegisterActivity.this,R.string.user_number_is_not_null);
            return false;
        }
        if(!AppUtils.isValidPassword(inputUserNumber)){
            ToastUtils.showToast(UserRegisterActivity.this,R.string.user_number_is_not_validate);
            return false;
        }
        if(TextUtils.isEmpty(inputPwd)){
            //请输入密码
            ToastUtils.showToast(UserRegisterActivity.this,R.string.user_pwd_is_not_null);
            hideHuaweiKeyboard();
            return false;
        }
        if(inputPwd.length() < 6){
            //密码小于6位
            ToastUtils.showToast(UserRegisterActivity.this,R.string.user_pwd_is_less_min);
            hideHuaweiKeyboard();
            return false;
        }
        if(TextUtils.isEmpty(inputQuestion1)){
            //请输入密保问题1
            ToastUtils.showToast(UserRegisterActivity.this,R.string.ask1_is_not_null);
            return false;
        }
        if(inputQuestion1.length() < 6){
            //问题1小于6位
            ToastUtils.showToast(UserRegisterActivity.this,R.string.ask1_is_less_min);
            return false;
        }
        if(TextUtils.isEmpty(inputQuestion2)){
            //请输入密保问题2
            ToastUtils.showToast(UserRegisterActivity.this,R.string.ask2_is_not_null);
            return false;
        }
        if(inputQuestion2.length() < 6){
            //问题2小于6位
            ToastUtils.showToast(UserRegisterActivity.this,R.string.ask2_is_less_min);
            return false;
        }
        if(TextUtils.isEmpty(inputQuestion3)){
            //请输入密保问题3
            ToastUtils.showToast(UserRegisterActivity.this,R.string.ask3_is_not_null);
            return false;
        }
        if(inputQuestion3.length() < 6){
            //问题3小于6位
            ToastUtils.showToast(UserRegisterActivity.this,R.string.ask3_is_less_min);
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
        // Each new captcha image hides the loader, replaces the old image and shows
        // img_code_timeout_tip.
        pageLoader.dismiss();
        imgCodeImageView.setImageBitmap(bitmap);
        ToastUtils.showToast(UserRegisterActivity.this,R.string.img_code_timeout_tip);
    }

    @Override
    public void showMessage(String code, String message) {
        // Code and message are not used; every such failure shows request_data_failed.
        pageLoader.dismiss();
        ToastUtils.showToast(UserRegisterActivity.this,R.string.request_data_failed);
    }

    @Override
    public void showRegisterError(String code, String message) {
        // Logs the code and message, then picks a toast by code. Because the equals calls start
        // from the literal, a null code falls to request_data_failed. 100053 gets
        // account_already_exist.
        StringUtils.joinAndLog("onFailedRegisterReq | code = ", code, ", msg = ", message, "UserRegisterActivity");
        pageLoader.dismiss();
        if("100049".equals(code)){
            ToastUtils.showToast(UserRegisterActivity.this,R.string.img_code_empty);
        }else if("100050".equals(code)){
            ToastUtils.showToast(UserRegisterActivity.this,R.string.img_code_error);
        }else if("100053".equals(code)){
            ToastUtils.showToast(UserRegisterActivity.this,R.string.account_already_exist);
        }else {
            ToastUtils.showToast(UserRegisterActivity.this,R.string.request_data_failed);
        }

    }

    @Override
    public void onRegisterSuccess(LoginResponse responseData) {
        pageLoader.dismiss();
        // Saving the number lets the login screen pre-fill it. Both login screens are then removed
        // from ActivityStack together with this one.
        UserInfoManager.setUserNumber(userNumberEditText.getText().toString());
        finish();
        ActivityStack.getInstance().removeActivity(FastLoginActivity.class.getSimpleName());
        ActivityStack.getInstance().removeActivity(UserLoginActivity.class.getSimpleName());
        ToastUtils.showToast(UserRegisterActivity.this,R.string.register_success);

    }

    @Override
    public void dismissProgress() {
        pageLoader.dismiss();
    }

    @Override
    public BaseActivity getActivity() {
        return UserRegisterActivity.this;
    }
}
