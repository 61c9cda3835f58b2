/*
 * Click handler for a row's delete button that reports the row's bound position to the item's
 * view, and does nothing if that view is null.
 */
package app.paylist;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
  public final PayListItem item;
  public final int position;

  public DeleteClickListener(PayListItem data, int position) {
    item = data;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    PayListView listener = item.listener;
    if (null != listener) {
      listener.onDeleteClick(position);
    }
  }
}
