/*
 * Row click handler that keeps the bind-time position and, on click, hands it to the adapter's
 * list view through onPayItemClick, skipping the call when that view is null.
 */
package app.vippaylist;

import android.view.View;

public class PayItemClickListener implements View.OnClickListener {
    public final VipPayAdapter adapter;
    public final int curPosition;

    public PayItemClickListener(VipPayAdapter adapter, int position) {
        this.adapter = adapter;
        this.curPosition = position;
    }

    @Override
    public void onClick(View v) {
        VipPayListView listener = this.adapter.listener;
        if(listener != null) {
            listener.onPayItemClick(this.curPosition);
        }
    }
}
