/*
 * Describes one list row for a TtsChildInfo item. It supplies the row layout, caches the text view
 * in a holder, and fills that view with either the item's text or a formatted pause-time message.
 */
package app.preview2;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;
import com.ixrovan.reader.R;
import content.TtsChildInfo;

public class PreviewListAdapter extends AdapterItem {

    public AlphaAnimation fadeAnimation;
    public PreviewListAdapter(PreviewData data) {
        super(data);
        // Fades from 30% to full opacity over 2000 ms, and setFillAfter keeps the final alpha
        // after the animation ends.
        fadeAnimation = new AlphaAnimation(0.3f, 1.0f);
        fadeAnimation.setDuration(2000);
        fadeAnimation.setFillAfter(true);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_list_item;
    }

    @Override
    public void initView(int position, View view, ViewHolder holder) {
        // The cast holds because createHolder returns a PreviewViewHolder.
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        viewHolder.textView = view.findViewById(R.id.preview_item_text_tv);
    }

    @Override
    public ViewHolder createHolder() {
        return new PreviewViewHolder();
    }

    @Override
    public void bindData(int position, View view, ViewHolder holder) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        viewHolder.textView.setTextColor(view.getResources().getColor(R.color.fast_login_policy_text_color));
        // The dimension in pixels is turned into sp for setTextSize by dividing by the system
        // scaled density and adding 0.5 before truncating; for example, 42 px at density 3.0 gives
        // 14.5, which becomes 14.
        viewHolder.textView.setTextSize((int) (view.getResources().getDimension(R.dimen.item_font_size) / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
        // The row reads its own data, not data chosen by position. Type 1 shows the content as is,
        // type 2 inserts it into the pause-time string, and any other type leaves the text
        // untouched.
        TtsChildInfo item = ((PreviewData) this.data).item;
        if (item.type == 1) {
            viewHolder.textView.setText(item.content);
        } else if (item.type == 2) {
            viewHolder.textView.setText(String.format(view.getResources().getString(R.string.this_pause_time), ((PreviewData) this.data).item.content));
        }
    }

    public static class PreviewViewHolder implements ViewHolder{
        public TextView textView;
    }

    public static class PreviewData implements ItemData {
        public TtsChildInfo item;
        public PreviewData(TtsChildInfo item) {
            this.item = item;
        }
    }
}
