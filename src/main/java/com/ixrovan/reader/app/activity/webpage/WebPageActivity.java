/*
 * Displays a web page in a DripBriefWeb container, loading the URL taken from the "web_url" intent
 * extra. The helper is built with a 4 dp progress bar before the URL is loaded. Key presses go to
 * the helper first, and destroying the activity ends the whole app process.
 */
package com.ixrovan.reader.app.activity.webpage;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.log.Logger;

import com.ixrovan.briefweb.DripBriefWeb;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseTitleActivity;

public class WebPageActivity extends BaseTitleActivity {

    public DripBriefWeb.DripBriefWebHelper briefWebHelper;

    @Override
    public void setContentLayout(View contentParent) {
        // If the extra is missing, this is null, and it is logged and passed to loadUrl unchanged.
        String url = getIntent().getStringExtra("web_url");
        Logger.debug("WebPageActivity", "initContentViews | url = " + url);
        briefWebHelper = DripBriefWeb.with(this)
                .setWebContainer((LinearLayout) findViewById(R.id.container))
                .setProgressColor(Color.parseColor("#3282b8"))
                .setProgressBackgroundColor(Color.parseColor("#ffffff"))
                .setProgressHeightByDiP(4)
                .createBriefWeb()
                .ready();

        briefWebHelper.loader().loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // killProcess on its own pid stops the entire process, so any other activity or service
        // running in it ends along with this page.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The null check covers keys that arrive before setContentLayout has built the helper. A
        // true result means the helper consumed the key, so the base class never sees it.
        if(briefWebHelper != null && briefWebHelper.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        return 0;
    }

    @Override
    public void onRightTitleClick(View contentParent) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.web_page;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setBottomView(View contentParent) {

    }

    @Override
    public String getPageTag() {
        return "WebPageActivity";
    }
}
