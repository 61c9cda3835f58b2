/*
 * Delete-button handler that keeps the row position given at bind time and, on click, passes it to
 * the adapter's list view, or does nothing if that view is null.
 */
package app.vippaylist;

import android.view.View;

public class PayDeleteClickListener implements View.OnClickListener {
    public final VipPayAdapter adapter;
    public final int curPosition;

    public PayDeleteClickListener(VipPayAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.curPosition = position;
    }

    @Override
    public void onClick(View v) {
        VipPayListView listener = this.adapter.listener;
        if(listener != null) {
            listener.deletePayItem(this.curPosition);
        }
    }
}
