/*
 * Links the pay list view to a new presenter and turns fetched pay records into row adapters.
 */
package app.vippaylist;

import com.ixrovan.reader.business.http.vippaydetail.VipPayInfo;

import java.util.ArrayList;
import java.util.List;

public class VipPayListController {

    public int pageIndex;
    public VipPayListView view;
    public VipPayListPresenter presenter;

    public VipPayListController(VipPayListView view1) {
        this.view = view1;
        this.presenter = new VipPayListPresenter();
    }

    /**
     * Produces one adapter per record in input order, each wired to the controller's view for
     * clicks and activity access. An empty list yields an empty result, and a null list throws
     * NullPointerException.
     */
    public static List<VipPayAdapter> buildPayItems(VipPayListController controller, List<VipPayInfo> payInfos) {
        List<VipPayAdapter> resultAdapter = new ArrayList<>();
        for(VipPayInfo payInfo : payInfos) {
            VipPayAdapter adapter = new VipPayAdapter(new VipPayAdapter.PayItemData(payInfo), controller.view);
            resultAdapter.add(adapter);
        }

        return resultAdapter;
    }
}
