/*
 * Shows the account-safety page inside the shared titled-activity frame, giving it a layout, a
 * title and a back-button header, and returning 0 for the right title and bottom layouts. Once the
 * content layout is passed in, the cancellation row is wired to this activity's click handler,
 * which opens the cancellation confirmation screen.
 */
package com.ixrovan.reader.app.activity.accountsafe;

import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseTitleActivity;

public class AccountSafeActivity extends BaseTitleActivity implements View.OnClickListener {

  public View cancellationParent;

  @Override
  public int getContentLayoutId() {
    return R.layout.account_safe_activity;
  }

  @Override
  public int getTitleResId() {
    return R.string.account_safe;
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
  public void setBottomView(View bottomView) {}

  @Override
  public void setContentLayout(View contentLayout) {
    // The row is kept in a field so that onClick can identify the clicked view by reference.
    cancellationParent = contentLayout.findViewById(R.id.user_cancellation_parent);
    cancellationParent.setOnClickListener(this);
  }

  @Override
  public String getPageTag() {
    return "AccountSafeActivity";
  }

  @Override
  public void onClick(View v) {
    if (v == cancellationParent) {
      // If checkLogin returns false, the user stays on this page and the confirmation screen is
      // not opened.
      if (!checkLogin()) {
        return;
      }
      startActivity(ConfirmAccountCancellationActivity.class);
    }
  }
}
