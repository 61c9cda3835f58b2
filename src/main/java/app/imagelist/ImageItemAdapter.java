/*
 * Renders one list row holding up to two images side by side, each with a title, an optional price
 * and use count, and a cover fetched through the download manager. An ItemPair carries the two
 * ImageInfo slots, and a null slot hides that half of the row. initView looks the child views up
 * once into the ViewHolder; bindData then fills them from the pair on each bind and calls
 * loadCover for each filled slot. A tap on an icon goes through LeftItemClickListener or
 * RightItemClickListener to the PageView callback's openDetail. Every download callback posts its
 * view work to the UI thread through the activity.
 */
package app.imagelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixrovan.reader.R;

import java.io.File;

import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.image.ImageLoader;
import app.image.glide.GlideImageLoader;
import app.common.ui.widget.toast.util.ToastUtils;
import app.reader.download.DownloadListener;
import app.reader.download.FileDownloadManagerImpl;
import app.reader.download.FilePathCodec;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;

public class ImageItemAdapter extends AdapterItem {

    /**
     * Either slot may be null; bindData hides the matching half of the row for it.
     */
    public static class ItemPair implements ItemData {
        public ImageInfo left;
        public ImageInfo right;

        public ItemPair(ImageInfo left, ImageInfo right) {
            this.left = left;
            this.right = right;
        }
    }

    public final Activity activity;

    /**
     * Both click listeners read this public field to deliver openDetail.
     */
    public final PageView callback;
    /**
     * 1 hides price and use count and 0 shows them; the constructor always overwrites this
     * default.
     */
    public int viewType = 0;

    public ImageItemAdapter(int viewType, Activity context, ItemPair item, PageView callback) {
        super(item);
        this.viewType = viewType;
        this.activity = context;
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.img_list_item;
    }

    /**
     * Caches every child view in the holder so bindData need not search the view tree; bindData
     * assumes these fields are already filled.
     */
    @Override
    public void initView(int position, View view, app.adapter.ViewHolder h) {
        ViewHolder holder = (ViewHolder) h;
        holder.leftIcon = view.findViewById(R.id.img_icon_iv_1);
        holder.leftTitle = view.findViewById(R.id.img_title_tv_1);
        holder.leftPrice = view.findViewById(R.id.img_price_tv_1);
        holder.leftUseTimes = view.findViewById(R.id.use_times_tv_1);
        holder.leftProgress = view.findViewById(R.id.progress_tv_1);

        holder.rightIcon = view.findViewById(R.id.img_icon_iv_2);
        holder.rightTitle = view.findViewById(R.id.img_title_tv_2);
        holder.rightPrice = view.findViewById(R.id.img_price_tv_2);
        holder.leftGroup = view.findViewById(R.id.img_group_1);
        holder.rightGroup = view.findViewById(R.id.img_group_2);
        holder.rightUseTimes = view.findViewById(R.id.use_times_tv_2);
        holder.rightProgress = view.findViewById(R.id.progress_tv_2);
    }

    @Override
    public app.adapter.ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void bindData(int position, View view, app.adapter.ViewHolder h) {
        ViewHolder holder = (ViewHolder) h;
        // Each half is shown or hidden in full on every bind, because a recycled row can still
        // carry the visibility left by a different pair.
        if (((ItemPair) data).left != null) {
            holder.leftGroup.setVisibility(View.VISIBLE);
            loadCover(((ItemPair) data).left, holder.leftIcon, holder.leftProgress);

            holder.leftTitle.setText(FilePathCodec.stripExtension(((ItemPair) data).left.title));
            // A new listener is made on each bind. It reads the pair from this adapter item only
            // at tap time, so it opens whichever left image the row holds then.
            holder.leftIcon.setOnClickListener(new LeftItemClickListener(this));
            // Any viewType other than 0 or 1 leaves price and use-count visibility as the recycled
            // row had it.
            if (viewType == 1) {
                holder.leftPrice.setVisibility(View.GONE);
                holder.leftUseTimes.setVisibility(View.GONE);
            } else if (viewType == 0) {
                holder.leftPrice.setVisibility(View.VISIBLE);
                holder.leftUseTimes.setVisibility(View.VISIBLE);
                // A price of 0 gets a fixed literal label instead of the img_price format string.
                holder.leftPrice.setText(((ItemPair) data).left.price == 0 ? "免费" : String.format(view.getResources().getString(R.string.img_price), ((ItemPair) data).left.price));
                holder.leftUseTimes.setText(String.format(view.getResources().getString(R.string.use_times), ((ItemPair) data).left.useTimes));
            }
        } else {
            holder.leftPrice.setVisibility(View.GONE);
            holder.leftUseTimes.setVisibility(View.GONE);
            holder.leftGroup.setVisibility(View.GONE);
            holder.leftProgress.setVisibility(View.GONE);
        }
        if (((ItemPair) data).right != null) {
            holder.rightGroup.setVisibility(View.VISIBLE);
            loadCover(((ItemPair) data).right, holder.rightIcon, holder.rightProgress);

            holder.rightTitle.setText(FilePathCodec.stripExtension(((ItemPair) data).right.title));
            holder.rightIcon.setOnClickListener(new RightItemClickListener(this));
            if (viewType == 1) {
                holder.rightPrice.setVisibility(View.GONE);
                holder.rightUseTimes.setVisibility(View.GONE);
            } else if (viewType == 0) {
                holder.rightPrice.setVisibility(View.VISIBLE);
                holder.rightUseTimes.setVisibility(View.VISIBLE);
                holder.rightPrice.setText(((ItemPair) data).right.price == 0 ? "免费" : String.format(view.getResources().getString(R.string.img_price), ((ItemPair) data).right.price));
                holder.rightUseTimes.setText(String.format(view.getResources().getString(R.string.use_times), ((ItemPair) data).right.useTimes));
            }
        } else {
            holder.rightPrice.setVisibility(View.GONE);
            holder.rightUseTimes.setVisibility(View.GONE);
            holder.rightGroup.setVisibility(View.GONE);
            holder.rightProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the download manager for the item's file in the image download directory, named by its
     * title, and reacts through the listener below. Before touching any view, each callback checks
     * by identity that the icon's tag is still this item.
     */
    public final void loadCover(final ImageInfo item, final ImageView icon, final TextView progressView) {
        // A recycled row drops the callbacks of the image it showed before.
        icon.setTag(item);
        ((FileDownloadManagerImpl) FileDownloadManagerImpl.instance).startDownload(
                item.bookId,
                item.coverUrl,
                item.url,
                StoragePaths.instance.getImgDownloadDir(),
                item.title,
                new DownloadListener() {
                    @Override
                    public void onProgress(File file, long current, long total) {
                        activity.runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (icon.getTag() != item) return;
                                // The percent comes from AppUtils.formatPercent of current over
                                // total, with a % sign appended.
                                progressView.setText(AppUtils.formatPercent(current, total) + "%");
                            }
                        });
                    }

                    @Override
                    public void onFileExists(final File file) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (icon.getTag() != item) return;
                                progressView.setVisibility(View.GONE);
                            }
                        });
                        // The finishing check sits between the two posts. The progress view is
                        // still hidden, but no image load starts for an activity that is closing.
                        if (activity.isFinishing()) return;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (icon.getTag() != item) return;
                                // Only this callback puts the file into the icon, with the default
                                // book image as placeholder; onDownloadComplete below only hides
                                // the progress view.
                                ImageLoader imageLoader = ToastUtils.getImageLoader();
                                ((GlideImageLoader) imageLoader).loadUrlImageRaw(activity, file.getAbsolutePath(), R.mipmap.book_default_img, icon);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed(File file) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (icon.getTag() != item) return;
                                // A failed download leaves the progress view shown with whatever
                                // text it last had.
                                progressView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onDownloadComplete(File file, String msg, String foldPath) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (icon.getTag() != item) return;
                                progressView.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    /**
     * Each Group toggles a whole half of the row at once. Price, use count and progress are
     * toggled on their own because they change within a half that stays visible.
     */
    public static class ViewHolder implements app.adapter.ViewHolder {
        public Group leftGroup;
        public Group rightGroup;
        public ImageView leftIcon;
        public TextView leftTitle;
        public TextView leftPrice;
        public TextView leftUseTimes;
        public TextView leftProgress;

        public ImageView rightIcon;
        public TextView rightTitle;
        public TextView rightPrice;
        public TextView rightUseTimes;
        public TextView rightProgress;
    }

}
