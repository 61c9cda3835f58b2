/*
 * Bottom panel, drawn just above its anchor, with sliders for screen brightness and text size,
 * five preset background colour swatches, and a button that opens the background image screen.
 * Brightness is kept in a field as a 0–100 percent, read from the window in initViews and written
 * back to the window attributes on each slider move. A text-size move swaps the page words-length
 * entry on the ReadStateManager, maps the current page to one at about the same text, empties both
 * page caches and reloads. Colour taps store the colour in bookSettings and pass it to the
 * listener.
 */
package app.listener.popview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadSettingsListener;
import com.ixrovan.reader.app.activity.mybgimg.MyBgImgActivity;

import app.bookread.presenter.BookReadPresenter;
import app.bookread.presenter.FontSizeTable;
import app.bookread.presenter.ReadModel;
import app.bookread.presenter.ReadStateManager;
import app.log.Logger;
import reader.model.PageImpl;
import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;

public class SettingsWindow extends BasePopView implements View.OnClickListener {
    /**
     * brightnessBar progress is a percent; textSizeBar progress is an index into
     * FontSizeTable.levels.
     */
    public SeekBar      brightnessBar, textSizeBar;
    public View         colorView1, colorView2, colorView3, colorView4, colorView5;
    public View         bgButton;
    // data
    public SettingsListener listener;
    public ReaderSettings    bookSettings;
    /**
     * Percent of full brightness, or negative when the window has no brightness override.
     */
    public int                brightness;

    /**
     * Empty marker; the code casts listener to BookReadSettingsListener, so any other
     * implementation throws ClassCastException.
     */
    public interface SettingsListener {

    }

    public SettingsWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_settings_view;
    }

    @Override
    public void initViews(View root) {
        brightnessBar = root.findViewById(R.id.screen_brightness_sb);
        textSizeBar   = root.findViewById(R.id.read_text_size_sb);
        colorView1     = root.findViewById(R.id.read_color_1);
        colorView2     = root.findViewById(R.id.read_color_2);
        colorView3     = root.findViewById(R.id.read_color_3);
        colorView4     = root.findViewById(R.id.read_color_4);
        colorView5     = root.findViewById(R.id.read_color_5);
        bgButton      = root.findViewById(R.id.set_bg_btn);
        colorView1.setOnClickListener(this);
        colorView2.setOnClickListener(this);
        colorView3.setOnClickListener(this);
        colorView4.setOnClickListener(this);
        colorView5.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        // A screenBrightness of 0.6 gives 60; the default of -1 (no override) gives -100, which
        // onContentShown skips.
        brightness = (int)(((BaseActivity)context).getWindow().getAttributes().screenBrightness * 100.0F);
    }

    @Override
    public void onContentShown(View root) {
        int y = getViewScreenY(root) - getContentHeight();
        showAtLocation(root, android.view.Gravity.TOP | android.view.Gravity.START, 0, y);
        // The listener is attached before setProgress below, so that call can fire
        // onProgressChanged and reapply the same brightness to the window.
        brightnessBar.setOnSeekBarChangeListener(seekListener);
        textSizeBar.setOnSeekBarChangeListener(seekListener);
        if (brightness >= 0) {
            brightnessBar.setProgress(brightness);
        }
    }

    /**
     * Shared by both bars and run on every progress change, programmatic ones included, since
     * fromUser is not checked.
     */
    public final SeekBar.OnSeekBarChangeListener seekListener =
            new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                public void onProgressChanged(SeekBar seekBar,
                                              int progress, boolean fromUser) {
                    if (seekBar == textSizeBar) {
                        // Progress must stay below the size of FontSizeTable.levels, or the lookup
                        // below throws.
                        int sizeLevel = textSizeBar.getProgress();
                        BookReadPresenter presenter = (BookReadPresenter)
                                ((BookReadSettingsListener)listener).activity.presenter;
                        ReadModel readModel = presenter.model;
                        // position and manager.readPosition are the same object, so the mark must
                        // be taken from it before its pageInfo is replaced.
                        CatalogPosition position = ((ReadStateManager) readModel).readPosition;
                        ReadStateManager manager = (ReadStateManager) readModel;
                        // switch the words length per page and rebuild pages from the current position
                        manager.pageListener = FontSizeTable.levels.get(sizeLevel);
                        manager.readSettings.displayTextSize = sizeLevel;
                        // Take the mark (characters before the current page's start) before
                        // building the new page, so re-paging starts at about the same text.
                        long mark = (position.pageInfo.pageIndex - 1) * position.pageInfo.displayWordsLength;
                        PageImpl page = new PageImpl(manager.pageListener.size);
                        // Example: old page 3 of 500 words gives a mark of 1000; with a new words
                        // length of 800, the page becomes 1000 / 800 + 1 = 2.
                        page.pageIndex = mark / page.displayWordsLength + 1;
                        manager.readPosition.pageInfo = page;
                        // The current chapter is reloaded, not the one a catalog jump once chose.
                        manager.targetIndex = -1;
                        // Pages split for the old words length no longer line up, so both caches
                        // must be empty before loadCurrentPage.
                        manager.items.clear();
                        manager.cacheItems.clear();
                        // The adapter is told to show nothing only if one is registered; the
                        // caches are cleared either way.
                        if (manager.adapterListener != null) {
                            Logger.debug("BookReadData", "setDisplayWordsLength | onClearAdapterItems");
                            manager.adapterListener.showEmpty();
                        }
                        // Loads using the new pageInfo and targetIndex set above.
                        manager.loadCurrentPage();
                    } else if (seekBar == brightnessBar) {
                        SettingsWindow.this.brightness(
                                brightnessBar.getProgress());
                    }
                }
            };

    /**
     * Turns a percent into the window's 0 to 1 brightness, so 75 becomes 0.75; negative values
     * change nothing.
     */
    private void brightness(int value) {
        if (value >= 0) {
            Window window = ((BaseActivity) this.context).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = value / 100.0F;
            // The edited attributes only take effect once set back on the window.
            window.setAttributes(attributes);
            // Keeping the field in step lets the next onContentShown put the bar where it was
            // left.
            this.brightness = value;
        }
    }

    @Override
    public void onClick(View view) {
        // Each swatch reads its colour resource, stores it in bookSettings, then tells the
        // listener, which must be a BookReadSettingsListener.
        if (view == colorView1) {
            int col = view.getResources().getColor(R.color.read_color_1);
            bookSettings.setReadBgColor(col);
            ((BookReadSettingsListener)listener).onBgColorSelected(col);
        } else if (view == colorView2) {
            int col = view.getResources().getColor(R.color.read_color_2);
            bookSettings.setReadBgColor(col);
            ((BookReadSettingsListener)listener).onBgColorSelected(col);
        } else if (view == colorView3) {
            int col = view.getResources().getColor(R.color.read_color_3);
            bookSettings.setReadBgColor(col);
            ((BookReadSettingsListener)listener).onBgColorSelected(col);
        } else if (view == colorView4) {
            int col = view.getResources().getColor(R.color.read_color_4);
            bookSettings.setReadBgColor(col);
            ((BookReadSettingsListener)listener).onBgColorSelected(col);
        } else if (view == colorView5) {
            int col = view.getResources().getColor(R.color.read_color_5);
            bookSettings.setReadBgColor(col);
            ((BookReadSettingsListener)listener).onBgColorSelected(col);
        } else if (view == bgButton) {
            // Opens the background image screen with no extras.
            Intent intent = new Intent (context, MyBgImgActivity.class);
            context.startActivity (intent);
        }
    }
}
