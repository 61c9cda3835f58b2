/*
 * Binds one PageItem to a page view: it sets the reader font, shows the page's prepared display
 * words and installs a touch listener that turns the point where a finger lifts into a ReadView
 * call. The font is loaded from assets once and kept in a static field shared by every instance.
 * The screen width is split into three zones: the left 30% calls notifyDataChanged, the right 30%
 * calls resetPager, and the middle calls clearPages unless the click counts as fast.
 */
package app.bookread.presenter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.loader.R;

import app.log.Logger;
import app.navigation.FastClickHelper;
import app.settings2.AppUtils;
import app.view.TitledView;

public class ClickZoneListener implements TitledView {
    /**
     * Shared by all instances; it stays null if loading fails, so the next instance tries again.
     */
    public static Typeface typeface;
    public final ReadStateManager.PageItem item;
    public final View view;
    public FastClickHelper clickDetector = new FastClickHelper();

    public ClickZoneListener(ReadView readView, ReadStateManager.PageItem pageItem, View vw) {
        Logger.error("ClickBackHelper", "setClickDuration | clickDuration = " + 500);
        clickDetector.clickDuration = 500;
        this.item = pageItem;
        this.view = vw;
        TextView text = view.findViewById(R.id.text);
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(readView.getActivity().getAssets(), "fonts/Reader.TTF");
            }
            // If the asset cannot be loaded the exception is swallowed, the default typeface
            // stays, and the text below is still set.
            text.setTypeface(typeface);
        } catch (Throwable th) {
        }
        text.setText(this.item.page.getDisplayWords());
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int screenWidth = AppUtils.getScreenWidth(view.getContext());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Zones use raw screen X, not X within the view. On a 1080-wide screen the
                    // left zone is 0 < x <= 324 and the right zone is x >= 756; an x of exactly 0
                    // falls through to the middle branch.
                    if (event.getRawX() > 0 && event.getRawX() <= ((int) (((float) screenWidth) * 0.3f))) {
                        readView.notifyDataChanged();
                    } else if (event.getRawX() >= ((int) (((double) screenWidth) * 0.7d))) {
                        readView.resetPager();
                    } else {
                        // The middle zone toggles the control bar; a fast repeated click (within
                        // the detector's duration) is ignored.
                        if (clickDetector.isFastClick()) {
                            return false;
                        }
                        readView.clearPages();
                    }
                }
                // Returning false leaves every event to the view's own handling as well.
                return false;
            }
        });
    }


    @Override
    public View getView() {
        return view;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }
}
