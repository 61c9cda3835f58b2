/*
 * Handles clicks on one row's delete button by passing that row's position to the adapter's view,
 * and does nothing while the adapter holds no view.
 */
package orderlist.view;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    public final OrderListAdapter adapter;

    public final int position;

    public DeleteClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.view != null) {
            adapter.view.onDeleteClick(position);
        }
    }
}
