/*
 * Bridges the X5 engine's page callbacks to the X5WebView it wraps. Load progress drives that
 * view's progress bar, and custom views are delegated to X5WebView's static show and hide helpers.
 * Requests to open a new window become listener notifications instead of real windows. All state
 * is read from the wrapped view, so its progressBar and webViewListener may be null and are
 * checked before use.
 */
package app.webview;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import com.ixrovan.common.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;

public class WebChromeHandler extends WebChromeClient {

    public final X5WebView webView;

    public WebChromeHandler(X5WebView webView) {
        this.webView = webView;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Returns an empty, full-size container, so nothing visible is drawn while a video loads.
        FrameLayout frameLayout = new FrameLayout(webView.context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    // A new window gets a temporary WebView whose first request is reported to the listener
    @Override
    public boolean onCreateWindow(WebView webView, boolean z,
                     boolean z2, Message message) {
        // Returning true from shouldOverrideUrlLoading keeps every navigation out of this view,
        // and it is never added to a layout here.
        WebView newWebView = new WebView(webView.getContext());
        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (WebChromeHandler.this.webView.webViewListener != null) {
                    WebChromeHandler.this.webView.webViewListener.onOpenNewWindow(webView.getTitle(),
                            request.getUrl().toString());
                }
                return true;
            }
        });
        // The engine passes a WebViewTransport in message.obj, and the new view must be set on it
        // before the message is sent back.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
        synchronized (transport) {
            transport.setWebView(newWebView);
        }
        // Sending the message hands the new view to the engine, and returning true tells it a
        // window was created.
        message.sendToTarget();
        return true;
    }

    @Override
    public void onHideCustomView() {
        X5WebView.hideCustomView(webView);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // this.webView is the wrapped X5WebView, not the engine's parameter of the same name.
        SeekBar seekBar = this.webView.progressBar;
        if (seekBar == null) {
            return;
        }
        seekBar.setProgress(i);
        // At 100 the bar hides, and any lower value shows it again if it is hidden, so a new load
        // after a finished one is visible.
        if (i == 100) {
            this.webView.progressBar.setVisibility(View.GONE);
        } else if (this.webView.progressBar.getVisibility() == View.GONE) {
            this.webView.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        X5WebView.showCustomView(webView, view, callback);
    }
}
