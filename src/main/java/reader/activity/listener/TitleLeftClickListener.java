/*
 * Click listener for the title bar's left view: it logs a debug line under the activity's page
 * tag, then calls onLeftTitleClick.
 */
package reader.activity.listener;

import android.view.View;

import app.log.Logger;

import com.ixrovan.reader.app.activity.BaseTitleActivity;

public class TitleLeftClickListener implements View.OnClickListener {

    public final BaseTitleActivity activity;

    public TitleLeftClickListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    /**
     * The clicked view is not passed on; only the activity's handler is called.
     */
    @Override
    public void onClick(View view) {
        Logger.debug(activity.getPageTag(), "initViews | click title left view.");
        activity.onLeftTitleClick();
    }
}
