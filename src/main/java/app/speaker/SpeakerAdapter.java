/*
 * Renders one speaker as a list row and wires its clicks. initView looks up the row's views once
 * into an ItemViewHolder, and bindData must follow on that holder. bindData attaches fresh click
 * listeners for the current position, loads the avatar, shows either the play or the pause icon
 * from the playing flag, toggles the new badge and fills the texts. Every click is sent to the
 * shared SpeakerItemListener.
 */
package app.speaker;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.AdapterItem;
import app.adapter.ViewHolder;
import app.reader.download.FilePathCodec;
import app.image.glide.GlideImageLoader;
import app.image.provider.ImageLoaderProvider;
import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

public class SpeakerAdapter extends AdapterItem {

    public Activity activity;

    public SpeakerItemListener listener;

    public SpeakerAdapter(Activity activity, ItemData data, SpeakerItemListener listener) {
        super(data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder createHolder() {
        return new ItemViewHolder();
    }

    @Override
    public int getViewType() {
        // Every row uses one layout, so a single view type 0 is reported.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.speaker_list_item;
    }

    @Override
    public void initView(int position, View layout, ViewHolder holder) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.icon = layout.findViewById(R.id.speaker_icon_iv);
        itemHolder.root = layout;

        itemHolder.nameText = layout.findViewById(R.id.speaker_name_tv);
        itemHolder.useTimesText = layout.findViewById(R.id.speaker_use_times_tv);
        itemHolder.descText = layout.findViewById(R.id.speaker_desc_tv);
        itemHolder.playIcon = layout.findViewById(R.id.play_icon_iv);
        itemHolder.pauseIcon = layout.findViewById(R.id.pause_icon_iv);
        itemHolder.newIcon = layout.findViewById(R.id.new_icon_iv);
    }

    @Override
    public void bindData(int position, View view, ViewHolder holder) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // Listeners are rebuilt on each bind so a recycled row reports the position it now shows.
        itemHolder.root.setOnClickListener(new SelectItemClickListener(this, position));

        itemHolder.playIcon.setOnClickListener(new PlayClickListener(this, itemHolder, position));

        itemHolder.pauseIcon.setOnClickListener(new PauseClickListener(this, position));

        // A sex value of 0 picks the female placeholder resource; any other value picks the male
        // one.
        if (((ItemData) data).info.getSpeakerSex() == 0) {

            ((GlideImageLoader) ImageLoaderProvider.getImageLoader()).loadUrlImage(
                    activity,
                    ((ItemData) data).info.getSpeakerImgUri(),
                    R.mipmap.sepaker_female,
                    itemHolder.icon);

        } else {

            ((GlideImageLoader) ImageLoaderProvider.getImageLoader()).loadUrlImage(
                    activity,
                    ((ItemData) data).info.getSpeakerImgUri(),
                    R.mipmap.sepaker_male,
                    itemHolder.icon);
        }

        // Play and pause icons are kept mutually exclusive: a playing row shows only pause, and
        // any other row shows only play.
        if (((ItemData) data).playing) {

            itemHolder.playIcon.setVisibility(View.GONE);
            itemHolder.pauseIcon.setVisibility(View.VISIBLE);

        } else {

            itemHolder.playIcon.setVisibility(View.VISIBLE);
            itemHolder.pauseIcon.setVisibility(View.GONE);
        }

        // Only the exact string "1" shows the new badge; null or any other value hides it.
        if ("1".equals(((ItemData) data).info.getIsNew())) {

            itemHolder.newIcon.setVisibility(View.VISIBLE);

        } else {

            itemHolder.newIcon.setVisibility(View.GONE);
        }

        itemHolder.nameText.setText(FilePathCodec.stripExtension(((ItemData) data).info.getSpeakerName()));
        // The use count is turned into text and substituted into the res_use_times format string.
        itemHolder.useTimesText.setText(
                String.format(
                        activity.getString(R.string.res_use_times),
                        String.valueOf(((ItemData) data).info.getUseTimes())));
        itemHolder.descText.setText(((ItemData) data).info.getSpeakerDesc());
    }

    /**
     * Row view cache filled by initView; every field stays null until then.
     */
    public static class ItemViewHolder implements ViewHolder {

        public ImageView icon;
        public View root;
        public TextView nameText;
        public TextView useTimesText;
        public TextView descText;
        public ImageView playIcon;
        public ImageView pauseIcon;
        public View newIcon;
    }

    /**
     * Per-row model: the speaker plus a playing flag that starts false and is flipped by
     * SpeakerTabView.
     */
    public static class ItemData implements app.adapter.ItemData {

        public SpeakerInfo info;

        public boolean playing;

        public ItemData(SpeakerInfo info) {

            this.info = info;
        }
    }
}
