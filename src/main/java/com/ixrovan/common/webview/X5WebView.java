package com.ixrovan.common.webview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.webview.WebChromeHandler;
import app.webview.WebViewUrlClient;

/**
 * TBS X5 web view with the app's clients: web links load in place, progress goes to progressBar,
 * and full-screen views (video) are laid over the activity's window.
 */
public class X5WebView extends WebView {

    public Context context;
    /**
     * Optional; WebChromeHandler shows page progress on it and hides it at 100.
     */
    public SeekBar progressBar;
    /**
     * Optional; receives new-window requests and non-web links.
     */
    public WebViewListener webViewListener;

    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    public X5WebView(Context context) {
        super(context);
        this.context = context;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        setWebViewClient(new WebViewUrlClient(this));
        setWebChromeClient(new WebChromeHandler(this));
    }

    /**
     * Lays the page's full-screen view over the whole window. A second request while one is shown
     * is refused through its callback.
     */
    public static void showCustomView(X5WebView webView, View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (webView.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decorView = (ViewGroup) ((Activity) webView.context).getWindow().getDecorView();
        decorView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.customView = view;
        webView.customViewCallback = callback;
    }

    /**
     * Removes the full-screen view, if any, and tells the page it is gone.
     */
    public static void hideCustomView(X5WebView webView) {
        if (webView.customView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) webView.customView.getParent();
        if (parent != null) {
            parent.removeView(webView.customView);
        }
        webView.customView = null;
        if (webView.customViewCallback != null) {
            webView.customViewCallback.onCustomViewHidden();
            webView.customViewCallback = null;
        }
    }

    public interface WebViewListener {
        /**
         * A page asked for a new window; the url is the first one it requested there.
         */
        void onOpenNewWindow(String title, String url);

        /**
         * Whether handleUrl should be given links that are not http or https.
         */
        boolean canHandleUrl();

        void handleUrl(String url);
    }
}
