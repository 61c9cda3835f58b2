/*
 * Describes and fills one row of the order list. Each instance carries its own ItemData and the
 * OrderListView that receives clicks and supplies the activity for strings and images. The list
 * machinery calls createHolder and initView to look up the row's child views, then bindData to
 * fill them and attach click listeners built with the row position. The presenter's converters
 * create one adapter per order.
 */
package orderlist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovan.reader.R;

import app.adapter.AdapterItem;
import app.image.ImageLoader;
import app.image.glide.GlideImageLoader;
import app.image.provider.ImageLoaderProvider;
import app.reader.download.FilePathCodec;
import app.time.TimeFormatHelper;

public class OrderListAdapter extends AdapterItem {
    /**
     * Receives item and delete clicks. The click listeners skip their call when this is null, but
     * bindData calls getActivity on it directly, so binding needs it set.
     */
    public final OrderListView view;

    public OrderListAdapter(ItemData data, OrderListView view) {
        super(data);
        this.view = view;
    }

    public static class ViewHolder implements app.adapter.ViewHolder {
        public ImageView icon;
        public TextView content; // order id 内容
        public TextView name; // 名字
        public TextView coin; // 金币数量显示
        public TextView tip; // 说明文字
        public TextView deleteButton;
        public View itemView;
    }

    public static class ItemData implements app.adapter.ItemData {
        /**
         * Starts false, which makes bindData hide the delete button; set it to true to show the
         * button.
         */
        public boolean deletable;
        public OrderItem order;

        public ItemData(OrderItem order) {
            this.order = order;
        }
    }

    @Override
    public int getViewType() {
        // Every row reports type 0, so all rows share the one layout below.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_item;
    }

    @Override
    public void initView(int position, View convertView, app.adapter.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The root view is stored so that bindData can attach the whole-row click listener to it.
        viewHolder.itemView = convertView;
        viewHolder.icon = convertView.findViewById(R.id.order_list_icon_iv);
        viewHolder.content = convertView.findViewById(R.id.order_content_tv);
        viewHolder.name = convertView.findViewById(R.id.order_name_tv);
        viewHolder.coin = convertView.findViewById(R.id.order_coin_tv);
        viewHolder.tip = convertView.findViewById(R.id.order_tip_tv);
        viewHolder.deleteButton = convertView.findViewById(R.id.delete_btn);
    }

    @Override
    public app.adapter.ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void bindData(int position, View convertView, app.adapter.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // New listeners are made on every bind, so a recycled row reports the position it is bound
        // to now and not the one it was first bound at.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        // The cast requires the provider to return a GlideImageLoader; any other loader type
        // throws ClassCastException here. Every row gets the same icon resource.
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader();
        ((GlideImageLoader) imageLoader).loadResourceImage(view.getActivity(), R.mipmap.order_list_icon,
                R.mipmap.order_list_icon, viewHolder.icon);
        if (((ItemData) data).deletable) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }
        viewHolder.content.setText(String.format(view.getActivity().getString(R.string.order_title_id), ((ItemData) data).order.id));
        // A coin count of 0 shows the consume_vip text; any other count, for example 30, is
        // formatted into the consume_coin string. Both branches use the same text color.
        if (((ItemData) data).order.coinNumber == 0) {
            viewHolder.coin.setTextColor(convertView.getResources().getColor(R.color.coin_text_color));
            viewHolder.coin.setText(R.string.consume_vip);
        } else {
            viewHolder.coin.setTextColor(convertView.getResources().getColor(R.color.coin_text_color));
            viewHolder.coin.setText(String.format(view.getActivity().getString(R.string.consume_coin), ((ItemData) data).order.coinNumber));
        }
        viewHolder.name.setText(String.format(view.getActivity().getString(R.string.order_name), FilePathCodec.stripExtension(((ItemData) data).order.name)));
        // The order's timestamp is formatted as given by the shared TimeFormatHelper instance.
        viewHolder.tip.setText(TimeFormatHelper.getInstance().format(((ItemData) data).order.timestamp));
    }

}
