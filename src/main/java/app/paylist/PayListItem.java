/*
 * One row of the payment history list: it looks up the row's child views once into a holder, then
 * on each bind fills them from the row's payment record. Binding attaches fresh click listeners
 * carrying the current position, picks the pay icon from the pay way code, shows or hides the
 * control panel, formats the title, coin and time texts, and shows exactly one of three status
 * labels for the known status codes. Clicks and text resources both go through the PayListView
 * held as listener.
 */
package app.paylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.paydetail.PayInfo;

import app.common.ui.widget.toast.util.ToastUtils;
import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;
import app.image.glide.GlideImageLoader;
import app.settings2.AppUtils;
import app.time.TimeFormatHelper;

public class PayListItem extends AdapterItem {

  /**
   * Per-row data: the payment record plus whether the row's control panel is shown.
   */
  public static class PayItemData implements ItemData {
    public PayInfo payInfo;
    /**
     * Defaults to false, so rows built by toPayItems start with their controls hidden.
     */
    public boolean showControls;

    public PayItemData(PayInfo payInfo) {
      this.payInfo = payInfo;
    }
  }

  /**
   * Caches the row's child views so bindData reads fields instead of searching the layout each
   * time.
   */
  public static class PayItemViewHolder implements ViewHolder {
    public View itemView;
    public ImageView payIcon;

    public View controlPanel;

    public TextView contentText;
    public TextView coinText;
    public TextView tipText;
    public TextView deleteButton;

    public TextView successStatusText;
    public TextView failedStatusText;
    public TextView idleStatusText;

  }

  /**
   * Receives row and delete clicks and supplies the activity used for image loading and string
   * resources; bindData assumes it is not null.
   */
  public PayListView listener;

  public PayListItem(PayItemData data, PayListView listener) {
    super(data);
    this.listener = listener;
  }

  @Override
  public int getViewType() {
    // All rows share one view type, so any recycled row can be rebound to any item.
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.pay_list_item;
  }

  @Override
  public void initView(int position, View rootView, ViewHolder holder) {
    PayItemViewHolder viewHolder = (PayItemViewHolder)holder;

    viewHolder.itemView = rootView;
    viewHolder.payIcon = rootView.findViewById(R.id.pay_list_icon_iv);
    viewHolder.controlPanel = rootView.findViewById(R.id.control_panel_parent);

    viewHolder.contentText = rootView.findViewById(R.id.pay_content_tv);

    viewHolder.coinText = rootView.findViewById(R.id.pay_coin_tv);
    viewHolder.tipText = rootView.findViewById(R.id.pay_tip_tv);
    viewHolder.deleteButton = rootView.findViewById(R.id.delete_btn);

    viewHolder.successStatusText = rootView.findViewById(R.id.pay_success_status_tv);
    viewHolder.failedStatusText = rootView.findViewById(R.id.pay_failed_status_tv);
    viewHolder.idleStatusText = rootView.findViewById(R.id.pay_idle_status_tv);
  }

  @Override
  public ViewHolder createHolder() {
    return new PayItemViewHolder();
  }

  @Override
  public void bindData(int position, View rootView, ViewHolder holder) {
    PayItemViewHolder viewHolder = (PayItemViewHolder) holder;
    // New listeners are made on every bind so they carry the position this view is bound to now,
    // not the one it had before being recycled.
    viewHolder.itemView.setOnClickListener(new PayItemClickListener(this, position));
    viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

    // Pay way "0" loads the ali_pay icon and "1" loads the wechat_pay icon, with the same resource
    // as placeholder; no other code loads an icon here.
    if ("0".equals(((PayItemData) data).payInfo.getPayWay())) {
      ((GlideImageLoader)(ToastUtils.getImageLoader())).loadResourceImage(
        listener.getActivity(), R.mipmap.ali_pay, R.mipmap.ali_pay, viewHolder.payIcon);
    }
    if ("1".equals(((PayItemData) data).payInfo.getPayWay())) {
      ((GlideImageLoader)(ToastUtils.getImageLoader())).loadResourceImage(
        listener.getActivity(), R.mipmap.wechat_pay, R.mipmap.wechat_pay, viewHolder.payIcon);
    }

    // GONE rather than INVISIBLE, so a hidden control panel takes no room in the row.
    if (((PayItemData) data).showControls) {
      viewHolder.controlPanel.setVisibility(View.VISIBLE);
    } else {
      viewHolder.controlPanel.setVisibility(View.GONE);
    }

    viewHolder.contentText.setText(String.format(
      listener.getActivity().getString(R.string.pay_title_id), ((PayItemData) data).payInfo.getPayId()
    ));
    // The template gets two arguments, the coin count and the discount price passed through
    // AppUtils.formatVersion.
    viewHolder.coinText.setText(String.format(
      listener.getActivity().getString(R.string.add_coin_desc),
      ((PayItemData) data).payInfo.getCardCoinNumber(),
      AppUtils.formatVersion(((PayItemData) data).payInfo.getCardDiscountPrice())
    ));
    viewHolder.tipText.setText(TimeFormatHelper.getInstance().format(((PayItemData) data).payInfo.getTimestamp()));

    // Status "0" shows the idle label, "1" the success label and "2" the failed label; each branch
    // hides the other two because a reused view may still show another row's label, and any other
    // code changes no label.
    if ("0".equals(((PayItemData) data).payInfo.getPayMoneyStatus())) {
      viewHolder.successStatusText.setVisibility(View.INVISIBLE);
      viewHolder.failedStatusText.setVisibility(View.INVISIBLE);
      viewHolder.idleStatusText.setVisibility(View.VISIBLE);
    } else if ("1".equals(((PayItemData) data).payInfo.getPayMoneyStatus())) {
      viewHolder.idleStatusText.setVisibility(View.INVISIBLE);
      viewHolder.failedStatusText.setVisibility(View.INVISIBLE);
      viewHolder.successStatusText.setVisibility(View.VISIBLE);
    } else if ("2".equals(((PayItemData) data).payInfo.getPayMoneyStatus())) {
      viewHolder.idleStatusText.setVisibility(View.INVISIBLE);
      viewHolder.successStatusText.setVisibility(View.INVISIBLE);
      viewHolder.failedStatusText.setVisibility(View.VISIBLE);
    }

  }
}
