/*
 * Holds the view and a freshly created model, and offers the conversion from server payment
 * records into list rows that both list callbacks use.
 */
package app.paylist;

import com.ixrovan.reader.business.http.paydetail.PayInfo;

import java.util.ArrayList;
import java.util.List;

public class PayListController {
  public int pageIndex;
  public PayListView view;

  public PayListModel model;

  public PayListController(PayListView view) {
    this.view = view;
    model = new PayListModel();
  }

  /**
   * Keeps input order and gives each row the controller's view as its listener; an empty list
   * gives an empty list, and a null one throws in the loop.
   */
  public static List toPayItems(PayListController controller, List payInfoList) {
    List items = new ArrayList();
    for (PayInfo info : (List<PayInfo>)payInfoList) {
      items.add(new PayListItem(new PayListItem.PayItemData(info), controller.view));
    }
    return items;
  }

}
