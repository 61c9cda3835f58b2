/*
 * Screen contract for the pay list. Adapters report row clicks and delete taps by position, and
 * the load and delete callbacks use it for list updates, loading and error display.
 */
package app.vippaylist;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface VipPayListView {
    void showMoreList(List<VipPayAdapter> list);

    void showRefreshedList(List<VipPayAdapter> list);

    void deletePayItem(int position);

    void onPayItemClick(int position);

    void showLoading();

    void showError(String code, String msg);

    void showDeleteLoading();

    void showDeleteError(String code, String msg);

    void removeDeletedItem(int position);

    BaseActivity getActivity();
}
