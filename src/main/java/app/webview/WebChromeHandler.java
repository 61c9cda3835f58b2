package app.webview;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import c.k.a.a.a.f.f_2;
import c.k.a.b.u;
import c.k.a.b.z;

import com.ixrovan.common.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;

public class WebChromeHandler extends u {

    public final X5WebView webView;

    public WebChromeHandler(X5WebView webView) {
        this.webView = webView;
    }

    @Override
    public View a() {
        FrameLayout frameLayout = new FrameLayout(webView.context);
        // An empty frame that fills its parent in both directions.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return frameLayout;
    }

    // A new window gets a temporary WebView whose first request is reported to the listener
    @Override
    public boolean b(WebView webView, boolean z,
                     boolean z2, Message message) {
        // The new view is never shown. Its client only reports the first request and returns true,
        // so nothing loads in it.
        WebView newWebView = new WebView(webView.getContext());
        newWebView.setWebViewClient(new z() {
            @Override
            public boolean a(WebView webView, f_2 request) {
                if (WebChromeHandler.this.webView.webViewListener != null) {
                    WebChromeHandler.this.webView.webViewListener.onOpenNewWindow(webView.getTitle(),
                            ((c.k.a.b.f_2.c_2) request).a().toString());
                }
                return true;
            }
        });
        // The new view has to be set on transport before sendToTarget hands the message back to
        // its target.
        WebView.h transport = (WebView.h) message.obj;
        synchronized (transport) {
            transport.a = newWebView;
        }
        message.sendToTarget();
        return true;
    }

    @Override
    public void c() {
        X5WebView.hideCustomView(webView);
    }

    @Override
    public void d(WebView webView, int i) {
        SeekBar seekBar = this.webView.progressBar;
        if (seekBar == null) {
            return;
        }
        seekBar.setProgress(i);
        // At 100 the bar is hidden, and any later lower value shows it again.
        if (i == 100) {
            this.webView.progressBar.setVisibility(8);
        } else if (this.webView.progressBar.getVisibility() == View.GONE) {
            this.webView.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void e(View view, c.k.a.a.a.f.a_2.a_3 callback) {
        X5WebView.showCustomView(webView, view, callback);
    }
}
