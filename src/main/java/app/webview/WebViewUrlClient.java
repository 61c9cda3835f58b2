package app.webview;

import c.k.a.b.z;

import com.ixrovan.common.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;

public class WebViewUrlClient extends z {
    public final X5WebView webView;

    public WebViewUrlClient(X5WebView manager) {
        webView = manager;
    }

    // Web links load in place; any other scheme is handed to the listener
    @Override
    public boolean b(WebView webView, String url) {
        // Here webView is the parameter, not the field, which is reached as this.webView. The
        // prefix test trims the url, but the untrimmed url is what gets loaded.
        if (url.trim().startsWith("https://") || url.trim().startsWith("http://")) {
            if (!webView.i(url)) {
                if (!webView.k) {
                    webView.m.loadUrl(url);
                } else {
                    webView.l.loadUrl(url);
                }
            }
        } else if (this.webView.webViewListener != null) {
            // Every branch returns true, so this WebView never loads the url itself.
            if (!this.webView.webViewListener.canHandleUrl()) {
                return true;
            }
            this.webView.webViewListener.handleUrl(url);
        }
        return true;
    }
}
