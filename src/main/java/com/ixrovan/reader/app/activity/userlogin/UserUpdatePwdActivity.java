/*
 * A password-reset screen that collects an account number, a new password, three security answers
 * and an image captcha code, then submits them as one request. The layout hooks supply resource
 * ids, and setContentLayout binds every input view and creates a PasswordController with this
 * activity passed in. Clicks go two ways: the captcha button validates the form and asks the
 * controller's captcha model for an image, while the submit button also checks the captcha text
 * and posts a UserUpdatePwdParams through the controller's update helper. Results come back
 * through the UpdatePwdView methods, and each of them dismisses the inherited pageLoader before
 * showing a toast.
 */
package com.ixrovan.reader.app.activity.userlogin;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.common.ui.widget.toast.util.ToastUtils;
import app.log.Logger;
import app.navigation.ActivityStack;
import app.settings2.AppUtils;
import request.ActivityListener;
import app.login.PasswordController;
import app.login.UpdatePwdCallback;
import app.login.UpdatePwdCallbackAdapter;
import app.login.UpdatePwdCaptchaCallback;
import app.login.UpdatePwdModel;
import app.login.UpdatePwdView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.loginuser.UserUpdatePwdParams;

public class UserUpdatePwdActivity extends BaseTitleActivity implements
        View.OnClickListener, UpdatePwdView {

    /**
     * Created in setContentLayout before the click listeners are attached. onClick reads its model
     * and callback fields directly, so it must be set before any click arrives.
     */
    public PasswordController mPresenter;

    /**
     * The input fields are bound once in setContentLayout. Their text is read fresh at each
     * validation and submit, not cached.
     */
    public EditText userNumberEt;
    public EditText loginPwdEt;
    public EditText question1Et;
    public EditText question2Et;
    public EditText question3Et;
    public EditText imgCodeEt;

    public View imgCodeBtn;
    public ImageView imgCodeIv;
    public Button registerBtn;

    // 2 bind view
    @Override
    public int getContentLayoutId() {
        return R.layout.user_update_pwd_activity;
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        // The right and bottom slots return 0, and their hooks (onRightTitleClick, setBottomView)
        // are left empty.
        return 0;
    }

    @Override
    public int getTitleResId() {
        return R.string.forget_pwd_title;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    // 3 init view and controller
    @Override
    public void setContentLayout(View view) {
        userNumberEt = findViewById(R.id.user_et);
        loginPwdEt = findViewById(R.id.user_pwd_et);
        question1Et = findViewById(R.id.question_1_et);
        question2Et = findViewById(R.id.question_2_et);
        question3Et = findViewById(R.id.question_3_et);
        imgCodeEt = findViewById(R.id.img_code_et);
        imgCodeBtn = findViewById(R.id.get_img_code_btn);
        imgCodeIv = findViewById(R.id.img_code_iv);
        registerBtn = findViewById(R.id.register_btn);

        // The controller is built after every view is bound and before the listeners are set, so a
        // click never sees a null presenter.
        mPresenter = new PasswordController(this);

        imgCodeBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
    }

    @Override
    public void onRightTitleClick(View view) {

    }

    @Override
    public void setBottomView(View view) {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTag() {
        return UserUpdatePwdActivity.class.getSimpleName();
    }

    /**
     * 验证输入参数
     */
    public final boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, which shows its own toast.
        // For example, a password of "abc12" (5 chars) fails the length check with
        // user_pwd_is_less_min, and the answers are never examined.
        String userNumberStr = userNumberEt.getText().toString();
        String loginPwdStr = loginPwdEt.getText().toString();
        String question1 = question1Et.getText().toString();
        String question2 = question2Et.getText().toString();
        String question3 = question3Et.getText().toString();

        if (TextUtils.isEmpty(userNumberStr)) {
            ToastUtils.showToast(this, R.string.user_number_is_not_null);
            return false;
        }

        // The account number is checked with AppUtils.isValidPassword after the non-empty check.
        if (!AppUtils.isValidPassword(userNumberStr)) {
            ToastUtils.showToast(this, R.string.user_number_is_not_validate);
            return false;
        }

        if (TextUtils.isEmpty(loginPwdStr)) {
            ToastUtils.showToast(this, R.string.user_pwd_is_not_null);
            // Only the two password failures call adjustHuaweiKeyboard. The account and answer
            // failures just toast.
            adjustHuaweiKeyboard();
            return false;
        }

        if (loginPwdStr.length() < 6) {
            ToastUtils.showToast(this, R.string.user_pwd_is_less_min);
            adjustHuaweiKeyboard();
            return false;
        }

        // Each answer must be non-empty and at least 6 characters long. An answer of "ab" passes
        // the empty check but fails the length check with that question's own message.
        if (TextUtils.isEmpty(question1)) {
            ToastUtils.showToast(this, R.string.ask1_is_not_null);
            return false;
        }

        if (question1.length() < 6) {
            ToastUtils.showToast(this, R.string.ask1_is_less_min);
            return false;
        }

        if (TextUtils.isEmpty(question2)) {
            ToastUtils.showToast(this, R.string.ask2_is_not_null);
            return false;
        }

        if (question2.length() < 6) {
            ToastUtils.showToast(this, R.string.ask2_is_less_min);
            return false;
        }

        if (TextUtils.isEmpty(question3)) {
            ToastUtils.showToast(this, R.string.ask3_is_not_null);
            return false;
        }

        if (question3.length() < 6) {
            ToastUtils.showToast(this, R.string.ask3_is_less_min);
            return false;
        }

        return true;
    }

    /**
     * Huawei-specific handling for a focused visible-password field.
     */
    public final void adjustHuaweiKeyboard() {

        // The manufacturer match ignores case, so "HUAWEI" and "Huawei" both qualify. The focused
        // view must be an EditText whose input type equals exactly TEXT | VISIBLE_PASSWORD. Any
        // extra flag makes the equality fail and skips fixPasswordInput.
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            View decorView = getWindow().getDecorView();
            View focusedView = decorView.findFocus();
            if (focusedView instanceof EditText) {
                EditText editText = (EditText) focusedView;
                if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    ToastUtils.fixPasswordInput(this, editText);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        pageLoader.show();
    }

    @Override
    public void onUpdatePwdSuccess(LoginResponse response) {
        // The account number is read from the field at callback time, not from the submitted
        // params.
        pageLoader.dismiss();

        // 存储userNumber
        UserInfoManager.setUserNumber(userNumberEt.getText().toString());

        // After finishing, the entries keyed by the simple class names of FastLoginActivity and
        // UserLoginActivity are removed from ActivityStack. This is the same getSimpleName key
        // style that getPageTag uses.
        finish();
        ActivityStack.getInstance().removeActivity(FastLoginActivity.class.getSimpleName());
        ActivityStack.getInstance().removeActivity(UserLoginActivity.class.getSimpleName());

        ToastUtils.showToast(this, R.string.update_pwd_success);
    }

    @Override
    public void dismissProgress() {
        pageLoader.dismiss();
    }

    @Override
    public void showMessage(String code, String msg) {
        pageLoader.dismiss();
        // Shows the generic failure text whatever code and msg are given.
        ToastUtils.showToast(this, R.string.request_data_failed);
    }

    @Override
    public void showCaptchaImage(Bitmap bitmap) {
        pageLoader.dismiss();
        // The new captcha bitmap replaces the previous image in imgCodeIv.
        imgCodeIv.setImageBitmap(bitmap);
        ToastUtils.showToast(this, R.string.img_code_timeout_tip);
    }

    @Override
    public void showUpdatePwdError(String code, String msg) {
        // The raw code and msg are logged before the loader is dismissed, so server details
        // survive even when the toast is generic.
        Logger.error(getPageTag(), "onFailedUpdatePwdReq | " +
                "code = " + code + ", msg = " + msg);

        pageLoader.dismiss();

        // The constant is compared first, so a null code falls through to the generic
        // request_data_failed toast instead of throwing. Any code not listed here also ends there.
        if ("100049".equals(code)) {
            ToastUtils.showToast(this, R.string.img_code_empty);
        } else if ("100050".equals(code)) {
            ToastUtils.showToast(this, R.string.img_code_error);
        } else if ("100051".equals(code)) {
            ToastUtils.showToast(this, R.string.account_not_exist);
        } else if ("100054".equals(code)) {
            ToastUtils.showToast(this, R.string.pwd_answer_error);
        } else {
            ToastUtils.showToast(this, R.string.request_data_failed);
        }
    }

    // 5 activity callback
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in setContentLayout.
        if (v == imgCodeBtn) {
            // A captcha is requested only after the whole form passes validateInput. An empty
            // answer field therefore blocks getting an image code.
            if (!validateInput()) {
                return;
            }

            PasswordController controller = mPresenter;
            String userNumber = userNumberEt.getText().toString();
            // The captcha model is reached through the controller's public fields. The request
            // gets the controller's callback activity and an UpdatePwdCaptchaCallback wrapping the
            // controller.
            UpdatePwdModel model = controller.model;
            BaseActivity activity = controller.callback.getActivity();
            UpdatePwdCaptchaCallback captchaCallback = new UpdatePwdCaptchaCallback(controller);
            model.captchaModel.requestCaptcha(activity, userNumber, captchaCallback);

        } else if (v == registerBtn) {
            if (!validateInput()) {
                return;
            }

            boolean isValidate = true;

            String imgCodeStr = imgCodeEt.getText().toString();
            // The captcha text is checked after validateInput: it must be non-empty, then at least
            // 4 characters. "abc" gives img_code_is_less_min, and an empty string gives
            // img_code_is_not_null.
            if (TextUtils.isEmpty(imgCodeStr)) {
                isValidate = false;
                ToastUtils.showToast(this, R.string.img_code_is_not_null);
            } else if (imgCodeStr.length() < 4) {
                isValidate = false;
                ToastUtils.showToast(this, R.string.img_code_is_less_min);
            }

            if (!isValidate) {
                return;
            }

            // 更新密码
            PasswordController controller = mPresenter;
            // The values are read again after validation. Nothing changes between the checks and
            // this point on the UI thread, so they match what was validated.
            String userNumber = userNumberEt.getText().toString();
            String loginPwd = loginPwdEt.getText().toString();

            String answer1 = question1Et.getText().toString();
            String answer2 = question2Et.getText().toString();
            String answer3 = question3Et.getText().toString();

            String imgCode = imgCodeEt.getText().toString();

            UpdatePwdModel model = controller.model;
            // An ActivityListener bound to the controller callback's activity wraps an
            // UpdatePwdCallback for the controller. UpdatePwdCallbackAdapter then combines it with
            // the model, and the response is handed to that adapter.
            ActivityListener listener = new ActivityListener<>(controller.callback.getActivity(), new UpdatePwdCallback(controller));
            UserUpdatePwdParams params = new UserUpdatePwdParams();
            params.setImgCodeText(imgCode);
            params.setLoginPassword(loginPwd);
            params.setUserNumber(userNumber);
            params.setQuestionOneAnswer(answer1);
            params.setQuestionTwoAnswer(answer2);
            params.setQuestionThreeAnswer(answer3);
            // Sends all six fields to the fixed update endpoint through the model's
            // updatePwdHelper.
            model.updatePwdHelper.request("https://readerapi.example:9001/reader_api/user_update_pwd", params,
                    new UpdatePwdCallbackAdapter(model, listener));
        }
    }

}
