/*
 * A full-width bar drawn just above its anchor view for moving between chapters. chapterMap holds
 * the chapters keyed by 1-based id, and readState.catalogIndex names the current one; both must be
 * set before the window is shown. The previous and next labels and the seek bar each pick a
 * chapter, refresh the bar and title through showChapter, then report it to the ProgressListener.
 * readState itself is never advanced here.
 */
package app.listener.popview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrovan.reader.R;

import app.common.ui.widget.toast.util.ToastUtils;

import reader.model.CatalogEntry;
import reader.model.CatalogEntryImpl;
import app.reader.model.CatalogPosition;

import java.util.Map;

public class ProgressWindow extends BasePopView implements View.OnClickListener {

    public TextView catalogNameText;
    public TextView previewText;
    public SeekBar seekBar;
    public TextView nextText;
    public ProgressListener listener;
    /**
     * Keys are expected to run from 1 to size(), because the bounds checks and the seek mapping
     * compare ids with size().
     */
    public Map<Long, CatalogEntryImpl> chapterMap;
    public CatalogPosition readState;

    public interface ProgressListener {
        void onPrev(CatalogEntry chapter);
        void onNext(CatalogEntry chapter);
        void onSeek(CatalogEntry chapter);
    }

    public ProgressWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_progress_view;
    }

    @Override
    public void initViews(View root) {
        catalogNameText = root.findViewById(R.id.catalog_name_tv);
        previewText     = root.findViewById(R.id.preview_catalog_tv);
        seekBar         = root.findViewById(R.id.seek_catalog_sb);
        nextText        = root.findViewById(R.id.next_catalog_tv);
        previewText.setOnClickListener(this);
        nextText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar sb) {
                // Progress 0 maps to chapter 1; with 10 chapters, progress 9 maps to 10, and min
                // keeps the id from passing the map size.
                int chapterId = Math.min(sb.getProgress() + 1, chapterMap.size());
                CatalogEntry chapter = chapterMap.get((long) chapterId);
                if (chapter != null) {
                    showChapter(chapter);
                    // listener must be set before the bar is dragged, as it is called directly
                    // here.
                    listener.onSeek(chapter);
                }
            }

            public void onStartTrackingTouch(SeekBar sb) {

            }

            public void onProgressChanged(SeekBar sb, int progress, boolean formUser) {

            }
        });
    }

    @Override
    public void onContentShown(View root) {
        // Example: if root reports screen Y 1800 and the content is 300 px tall, the window's top
        // lands at 1500, so its bottom meets the anchor's top.
        int y = getViewScreenY(root) - getContentHeight();
        showAtLocation(root, Gravity.TOP | Gravity.START, 0, y);
        // With no entry for the current index, showChapter does nothing and the old label stays.
        showChapter(chapterMap.get(readState.catalogIndex));
    }

    @SuppressLint("SetTextI18n")
    public void showChapter(CatalogEntry chapter) {
        if (chapter != null) {
            // Progress p stands for chapter p + 1, as in onStopTrackingTouch.
            this.seekBar.setMax((int)chapter.getTotalCatalogPageLength() - 1);
            this.seekBar.setProgress((int)chapter.getCatalogIndex() - 1);
            // A pre-progress of 42 yields "42%", which goes into the format string ahead of the
            // title.
            String preText = String.valueOf(chapter.getPreProgress()) + "%" ;
            Resources resources=context.getResources();
            this.catalogNameText.setText(String.format(resources.getString(R.string.catalog_progress), preText, chapter.getTitle()));
        }
    }

    @Override
    public void onClick(View view) {
        CatalogEntry chapter;
        // Without a listener the previous label does nothing, while the next label below still
        // moves the bar.
        if (view == this.previewText) {
            if (listener != null) {
                // At chapter 1 there is no previous one, so null leads to the first-chapter toast;
                // at chapter 5, entry 4 is fetched.
                chapter = readState.catalogIndex > 1 ? chapterMap.get(readState.catalogIndex - 1) : null;
                if (chapter == null) {
                    ToastUtils.showToast(view.getContext(), R.string.first_catalog);
                    return;
                }
                showChapter(chapter);
                listener.onPrev(chapter);
            }
        }
        else if (view == nextText) {
            // When the current index equals the map size it is the last chapter, so null leads to
            // the last-chapter toast.
            chapter = readState.catalogIndex < chapterMap.size() ? chapterMap.get(readState.catalogIndex + 1) : null;
            if (chapter == null) {
                ToastUtils.showToast(view.getContext(), R.string.last_catalog);
                return;
            }
            showChapter(chapter);
            if (listener != null) {
                listener.onNext(chapter);
            }
        }
    }
}
