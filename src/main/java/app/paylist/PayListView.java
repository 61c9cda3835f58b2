/*
 * The screen contract the payment list code calls: loading and error states for the list and for
 * deletion, replacing or appending rows, removing a deleted row, row clicks, and the activity.
 */
package app.paylist;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface PayListView {
  void showLoading();

  void showError(String code, String message);

  void showPayList(List<PayListItem> payItemList);

  void appendPayList(List<PayListItem> morePayItemList);

  void showDeleteLoading();

  void showDeleteError(String code, String message);

  void onDeleteSuccess(int position);

  BaseActivity getActivity();

  void onItemClick(int position);

  void onDeleteClick(int position);
}
