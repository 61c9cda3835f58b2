/*
 * Holds the view, the model and a flag that chooses between background-image orders (true) and
 * cover orders (false), and turns either kind of server order into list rows. Both converters copy
 * id, coin count, name and timestamp into an OrderItem and wrap it in an OrderListAdapter tied to
 * this view, keeping the input order.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.bgimgmy.MyBgImgOrderInfo;
import com.ixrovan.reader.business.http.covermy.MyCoverOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter {

    public OrderListView view;

    /**
     * ActivityRefresher reads this flag to choose between loadBgImgOrders and loadCoverOrders.
     */
    public boolean enabled;

    public OrderListModel model;

    public int pageIndex;

    public OrderListPresenter(boolean enabled, OrderListView view) {
        this.enabled = enabled;
        this.view = view;
        // Each presenter builds its own model, so the page counter belongs to this presenter
        // alone.
        this.model = new OrderListModel();
    }

    public List<OrderListAdapter> convertBgImgOrders(List<MyBgImgOrderInfo> orders) {
        // An empty input gives an empty list; otherwise there is one adapter per order, in the
        // same order.
        List<OrderListAdapter> items = new ArrayList<>();
        for (MyBgImgOrderInfo order : orders) {
            OrderItem orderInfo = new OrderItem();
            orderInfo.id = order.getId();
            orderInfo.coinNumber = order.getBgImgCoinNumber();
            order.getBgImgId();
            orderInfo.name = order.getBgImgName();
            order.getBgImgUri();
            order.getOrderStatus();
            orderInfo.timestamp = order.getTimestamp();
            items.add(new OrderListAdapter(new OrderListAdapter.ItemData(orderInfo), view));
        }
        return items;
    }

    public List<OrderListAdapter> convertCoverOrders(List<MyCoverOrderInfo> orders) {
        // An empty input gives an empty list; otherwise there is one adapter per order, in the
        // same order.
        List<OrderListAdapter> items = new ArrayList<>();
        for (MyCoverOrderInfo order : orders) {
            OrderItem orderInfo = new OrderItem();
            orderInfo.id = order.getId();
            orderInfo.coinNumber = order.getCoverCoinNumber();
            order.getCoverId();
            orderInfo.name = order.getCoverName();
            order.getCoverUri();
            order.getOrderStatus();
            orderInfo.timestamp = order.getTimestamp();
            items.add(new OrderListAdapter(new OrderListAdapter.ItemData(orderInfo), view));
        }
        return items;
    }
}
