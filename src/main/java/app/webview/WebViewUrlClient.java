/*
 * Decides for each navigation whether the engine loads the URL itself or passes it to the wrapped
 * view's listener.
 */
package app.webview;

import com.ixrovan.common.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewUrlClient extends WebViewClient {
    public final X5WebView webView;

    public WebViewUrlClient(X5WebView manager) {
        webView = manager;
    }

    // Web links load in place; any other scheme is handed to the listener
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.trim().startsWith("https://") || url.trim().startsWith("http://")) {
            webView.loadUrl(url);
        } else if (this.webView.webViewListener != null) {
            if (!this.webView.webViewListener.canHandleUrl()) {
                return true;
            }
            this.webView.webViewListener.handleUrl(url);
        }
        // When the listener is null or declines, the URL is dropped; true in every branch stops
        // the engine's default loading.
        return true;
    }
}
