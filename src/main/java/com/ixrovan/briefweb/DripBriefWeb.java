package com.ixrovan.briefweb;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.ixrovan.common.webview.X5WebView;

/**
 * Builds a web page view into a container: a thin progress bar on top of an X5WebView.
 * Use: with(activity).setWebContainer(..)...createBriefWeb().ready(), then loader().loadUrl(url).
 */
public class DripBriefWeb {

    public final Activity activity;
    public LinearLayout webContainer;
    public int progressColor;
    public int progressBackgroundColor;
    public int progressHeightDip;

    private DripBriefWeb(Activity activity) {
        this.activity = activity;
    }

    public static DripBriefWeb with(Activity activity) {
        return new DripBriefWeb(activity);
    }

    public DripBriefWeb setWebContainer(LinearLayout webContainer) {
        this.webContainer = webContainer;
        return this;
    }

    public DripBriefWeb setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public DripBriefWeb setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        return this;
    }

    public DripBriefWeb setProgressHeightByDiP(int progressHeightDip) {
        this.progressHeightDip = progressHeightDip;
        return this;
    }

    /**
     * Creates the web view and its progress bar with the settings given so far.
     */
    public DripBriefWebHelper createBriefWeb() {
        X5WebView webView = new X5WebView(activity);
        SeekBar progressBar = new SeekBar(activity);
        Drawable progress = new ClipDrawable(new ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(progressBackgroundColor), progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
        progressBar.setThumb(null);
        progressBar.setPadding(0, 0, 0, 0);
        progressBar.setMax(100);
        // Display only: the user cannot drag page progress.
        progressBar.setEnabled(false);
        webView.progressBar = progressBar;
        return new DripBriefWebHelper(this, webView);
    }

    public static class DripBriefWebHelper {
        public final DripBriefWeb config;
        public final X5WebView webView;

        public DripBriefWebHelper(DripBriefWeb config, X5WebView webView) {
            this.config = config;
            this.webView = webView;
        }

        /**
         * Puts the progress bar and, below it, the web view into the container.
         */
        public DripBriefWebHelper ready() {
            LinearLayout container = config.webContainer;
            container.setOrientation(LinearLayout.VERTICAL);
            int height = (int) (config.progressHeightDip * config.activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(webView.progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            container.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            return this;
        }

        public X5WebView loader() {
            return webView;
        }

        /**
         * Back goes back in the page history while there is one; other keys are not handled.
         */
        public boolean handleKeyEvent(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }
}
