package app.view;

import android.view.View;

/**
 * 带有标题的 View
 * @ClassName: TitledView
 */
public interface TitledView {
    /**
     * Implementations pair the View returned here with the title from getTitle.
     */
    View getView();

    CharSequence getTitle();

}
