/*
 * Binds one pay record to a list row. The list framework asks for the layout, a single view type
 * and a holder. It calls initView to look up the row's child views into that holder, then bindData
 * to fill them from the record in the inherited data field, which must be a PayItemData. Row
 * clicks and delete taps go back through the VipPayListView given at construction, which also
 * supplies the activity used for strings and images.
 */
package app.vippaylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.vippaydetail.VipPayInfo;

import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;
import app.settings2.AppUtils;
import app.time.TimeFormatHelper;
import app.image.glide.GlideImageLoader;
import app.common.ui.widget.toast.util.ToastUtils;

public class VipPayAdapter extends AdapterItem {

    public VipPayListView listener;

    public VipPayAdapter(PayItemData data, VipPayListView listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_list_item;
    }

    @Override
    public int getViewType() {
        // Every pay row uses the same layout, so a single view type of 0 is enough.
        return 0;
    }

    @Override
    public ViewHolder createHolder() {
        return new PayItemViewHolder();
    }

    @Override
    public void initView(int curPosition, View itemView, ViewHolder holder) {
        PayItemViewHolder viewHolder = (PayItemViewHolder) holder;
        // The row root is kept so that bindData can attach the whole-row click listener to it.
        viewHolder.itemView = itemView;
        viewHolder.icon = itemView.findViewById(R.id.pay_list_icon_iv);
        viewHolder.controlPanel = itemView.findViewById(R.id.control_panel_parent);
        viewHolder.contentText = itemView.findViewById(R.id.pay_content_tv);
        viewHolder.coinText = itemView.findViewById(R.id.pay_coin_tv);
        viewHolder.tipText = itemView.findViewById(R.id.pay_tip_tv);
        viewHolder.deleteButton = itemView.findViewById(R.id.delete_btn);
        viewHolder.successStatus = itemView.findViewById(R.id.pay_success_status_tv);
        viewHolder.failedStatus = itemView.findViewById(R.id.pay_failed_status_tv);
        viewHolder.idleStatus = itemView.findViewById(R.id.pay_idle_status_tv);
    }

    @Override
    public void bindData(int curPosition, View convertView, ViewHolder holder) {
        PayItemViewHolder viewHolder = (PayItemViewHolder) holder;
        // New listeners are made on every bind, so a reused row reports the position it is bound
        // to now, not the one it had before.
        viewHolder.itemView.setOnClickListener(new PayItemClickListener(this, curPosition));
        viewHolder.deleteButton.setOnClickListener(new PayDeleteClickListener(this, curPosition));

        // Pay way "0" and "1" each load their own icon resource into the icon view; any other
        // value loads nothing and leaves the icon as it was.
        if ("0".equals(((PayItemData) data).payInfo.getPayWay())) {
            ((GlideImageLoader) ToastUtils.getImageLoader()).loadResourceImage(listener.getActivity(), R.mipmap.ali_pay, R.mipmap.ali_pay, viewHolder.icon);
        }

        if ("1".equals(((PayItemData) data).payInfo.getPayWay())) {
            ((GlideImageLoader) ToastUtils.getImageLoader()).loadResourceImage(listener.getActivity(), R.mipmap.wechat_pay, R.mipmap.wechat_pay, viewHolder.icon);
        }

        // showControls is false unless it is set after construction, so by default the panel
        // holding the delete button is gone.
        if(((PayItemData) data).showControls) {
            viewHolder.controlPanel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.controlPanel.setVisibility(View.GONE);
        }

        // The format strings come from the view's activity. The description receives the card
        // name, the duration and the discount price passed through AppUtils.formatVersion, in that
        // order.
        viewHolder.contentText.setText(String.format(listener.getActivity().getString(R.string.pay_title_id), ((PayItemData) data).payInfo.getPayId()));
        viewHolder.coinText.setText(String.format(listener.getActivity().getString(R.string.buy_vip_desc),
                ((PayItemData) data).payInfo.getCardName(),
                ((PayItemData) data).payInfo.getCardDuration(),
                AppUtils.formatVersion(((PayItemData) data).payInfo.getCardDiscountPrice())));
        viewHolder.tipText.setText(TimeFormatHelper.getInstance().format(((PayItemData) data).payInfo.getTimestamp()));

        // Status "0", "1" and "2" each make exactly one of the idle, success and failed views
        // visible. The other two are hidden with INVISIBLE, so they keep their layout space. Any
        // other status changes none of the three.
        if("0".equals(((PayItemData) data).payInfo.getPayMoneyStatus())) {
            viewHolder.idleStatus.setVisibility(View.VISIBLE);
            viewHolder.successStatus.setVisibility(View.INVISIBLE);
            viewHolder.failedStatus.setVisibility(View.INVISIBLE);

        } else if("1".equals(((PayItemData) data).payInfo.getPayMoneyStatus())) {
            viewHolder.idleStatus.setVisibility(View.INVISIBLE);
            viewHolder.successStatus.setVisibility(View.VISIBLE);
            viewHolder.failedStatus.setVisibility(View.INVISIBLE);

        } else if("2".equals(((PayItemData) data).payInfo.getPayMoneyStatus())) {
            viewHolder.idleStatus.setVisibility(View.INVISIBLE);
            viewHolder.successStatus.setVisibility(View.INVISIBLE);
            viewHolder.failedStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Child views of one row, filled by initView and read by bindData.
     */
    public static class PayItemViewHolder implements ViewHolder {
        public View itemView, controlPanel;
        public ImageView icon;
        public TextView contentText, coinText, tipText, deleteButton;
        public TextView successStatus, failedStatus, idleStatus;
    }

    /**
     * Row model: the pay record plus a flag for whether the row's control panel is shown.
     */
    public static class PayItemData implements ItemData {
        public VipPayInfo payInfo;
        public boolean showControls;

        public PayItemData(VipPayInfo payInfo) {
            this.payInfo = payInfo;
        }
    }
}
