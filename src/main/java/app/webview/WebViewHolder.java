/*
 * Holds one fixed reference to an X5WebView and does nothing else.
 */
package app.webview;

import com.ixrovan.common.webview.X5WebView;

public class WebViewHolder {

    public final X5WebView webView;

    public WebViewHolder(X5WebView webView) {
        this.webView = webView;
    }

}
