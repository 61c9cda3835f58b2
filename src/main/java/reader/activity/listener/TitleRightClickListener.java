package reader.activity.listener;

import android.view.View;

import app.log.Logger;

import com.ixrovan.reader.app.activity.BaseTitleActivity;

public class TitleRightClickListener implements View.OnClickListener {

    public final BaseTitleActivity activity;

    public TitleRightClickListener(BaseTitleActivity baseTitleActivity) {
        this.activity = baseTitleActivity;
    }

    @Override
    public void onClick(View view) {
        Logger.debug(activity.getPageTag(), "initViews | click title right view.");
        // Logs with the page tag, then passes the clicked view to the activity's onRightTitleClick.
        activity.onRightTitleClick(view);
    }
}
