/*
 * Confirms and submits an account cancellation. The confirm button starts disabled and is enabled
 * only while the agreement checkbox is ticked, and tapping the agreement text opens the
 * cancellation protocol in a web page. The button shows a confirm dialog, and confirming it sends
 * the cancellation request through the holder of a controller created with this activity as its
 * view. When loading is hidden, the activity treats it as success: it shows a toast and closes. An
 * error shows a failure toast and keeps the page open.
 */
package com.ixrovan.reader.app.activity.accountsafe;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.common.ui.widget.toast.util.ToastUtils;
import app.error.AppException;
import app.error.ErrorCodes;
import app.dialog2.ConfirmDialog;
import app.cancellation.AccountCancelCallback;
import app.cancellation.AccountCancelController;
import app.cancellation.AccountCancelHolder;
import app.cancellation.AccountCancelView;
import request.ActivityListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

public class ConfirmAccountCancellationActivity extends BaseTitleActivity implements
    AccountCancelView {

  public ConfirmDialog confirmDialog;
  public AccountCancelController presenter;

  @Override
  public int getContentLayoutId() {
    return R.layout.confirm_account_cancel_activity;
  }

  @Override
  public int getTitleResId() {
    return R.string.user_cancellation;
  }

  @Override
  public int getLeftLayoutId() {
    return R.layout.title_left_parent_back_view;
  }

  @Override
  public int getRightLayoutId() {
    return 0;
  }

  @Override
  public void onRightTitleClick(View leftView) {

  }

  @Override
  public int getBottomLayoutId() {
    return 0;
  }

  @Override
  public void setBottomView(View bottomView) {

  }

  @Override
  public void setContentLayout(View contentLayout) {
    // The dialog and controller must exist before the listeners below run, because the confirm
    // button and the dialog listener read these fields.
    confirmDialog = new ConfirmDialog(this);
    presenter = new AccountCancelController(this);
    TextView agreeText = contentLayout.findViewById(R.id.i_agree_tv);
    CheckBox agreeCheckBox = contentLayout.findViewById(R.id.i_agree_cb);
    Button confirmButton = contentLayout.findViewById(R.id.conform_cancellation_btn);

    agreeText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The protocol page address is passed to WebPageActivity under the "web_url" extra.
        Intent intent = new Intent(ConfirmAccountCancellationActivity.this, WebPageActivity.class);
        intent.putExtra("web_url", "https://api.reader.example:9001/reader_api/" +
            "user_cancellation_protocol.html");
        startActivity(intent);
      }
    });

    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDialog.show();
        // The dialog is shown first, and its message text is set each time the button is tapped.
        confirmDialog.messageText.setText(R.string.confirm_account_cancellation_tip);
      }
    });

    agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's enabled state follows the checkbox, so cancellation cannot be submitted
        // until the user ticks the agreement.
        confirmButton.setEnabled(isChecked);
      }
    });

    confirmDialog.listener =
        new ConfirmDialog.ConfirmListener() {
          @Override
          public void onConfirm() {
            AccountCancelController controller = presenter;
            AccountCancelHolder model = controller.holder;
            // The listener ties the request to the controller's activity and delivers the outcome
            // to an AccountCancelCallback wrapping the same controller.
            ActivityListener listener = new ActivityListener<>(
                controller.view.getActivity(), new AccountCancelCallback(controller));
            UserInfo userInfo = UserInfoManager.getUserInfo();
            // With no current user, the failure goes through the same listener path that a server
            // error would take, using the not-logged-in code and message.
            if (userInfo == null) {
              // Not logged in: report the failure without sending a request
              AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
              listener.onFailed(error.code, error.message);
            } else {
              UserInfoParams params = new UserInfoParams();
              // The request carries page index 1 and the current user's id.
              params.setCurPageIndex(1);
              params.setUserId(userInfo.getUserId());
              model.cancelHelper.request(
                  "https://api.reader.example:9001/reader_api/user_cancellation", params, listener);
            }
          }

          @Override
          public void onCancel() {}
        };

    // The checkbox listener fires only on a change, so the initial disabled state has to be set
    // explicitly here.
    confirmButton.setEnabled(false);
  }

  @Override
  public String getPageTag() {
    return "ConfirmAccountCancellationActivity";
  }

  @Override
  public void showLoading() {
    pageLoader.show();
  }

  /**
   * Dismissing the loader is treated as the end of a successful cancellation: a success toast is
   * shown and the page is finished.
   */
  @Override
  public void hideLoading() {
    pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.cancellation_success);
    finish();
  }

  @Override
  public void showError(String code, String message) {
    // On failure the page stays open, so the user can try confirming again.
    pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.cancellation_failed);
  }

  /**
   * The confirm listener reaches this method through controller.view.getActivity() when it builds
   * the request listener.
   */
  @Override
  public BaseActivity getActivity() {
    return this;
  }
}
