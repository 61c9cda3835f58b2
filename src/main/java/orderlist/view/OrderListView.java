/*
 * Implemented by the screen: setOrders replaces rows after a first-page load, appendOrders adds
 * later pages, removeOrder drops one deleted row, and getActivity supplies context to adapters.
 */
package orderlist.view;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface OrderListView {
    void setOrders(List<OrderListAdapter> adapters);

    void removeOrder(int position);

    void appendOrders(List<OrderListAdapter> adapters);

    void onItemClick(int position);

    void onDeleteClick(int position);

    BaseActivity getActivity();

    void showLoading();

    void showDeleting();

    void showDeleteError(String code, String message);

    void showLoadError(String code, String message);
}
