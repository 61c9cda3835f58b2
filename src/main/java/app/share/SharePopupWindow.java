/*
 * Full-width popup that offers three ways to share the same web page: one through the Alipay share
 * SDK and two through WeChat that differ only in the request's scene value. Each click reads the
 * URL, title and description from string resources, attaches the launcher icon as a PNG thumbnail,
 * sends the request and dismisses the popup. Showing the popup dims the owning activity's window
 * to 0.7 alpha, and the dismiss listener restores 1.0, so both calls must reach the same activity.
 * The host field must be set to a SettingsShareHost before any button is clicked, because every
 * branch casts it and reads its activity.
 */
package app.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.pay.flow.WxPayManager;
import app.settings2.AppUtils;

import app.common.ui.widget.toast.util.ToastUtils;

import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.app.activity.settings.SettingsActivity.SettingsShareHost;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Cast to SettingsShareHost on every click, so another implementation throws
     * ClassCastException, and a null host fails when settingsActivity is read.
     */
    public ShareHost host;
    public View alipayButton;
    public View wechatFriendButton;
    public View wechatPersonButton;
    
    /**
     * The dismiss listener later casts this context to Activity, so it must be an Activity and not
     * an application context.
     */
    public SharePopupWindow(final Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.share_app_layout, null, false);
        setContentView(contentView);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // or the back key dismiss the popup, which then runs the alpha reset below.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        alipayButton = contentView.findViewById(R.id.alipay_share_tv);
        wechatFriendButton = contentView.findViewById(R.id.wechat_friend_share_tv);
        wechatPersonButton = contentView.findViewById(R.id.wechat_person_share_tv);

        alipayButton.setOnClickListener(this);
        wechatFriendButton.setOnClickListener(this);
        wechatPersonButton.setOnClickListener(this);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(1.0f, (Activity) context);
            }
        });
    }
    
    @Override
    public void onClick(View view) {
        // Uses the AlipayApi held by the settings activity, and leaves the scene at the request's
        // default unless the client version check below changes it.
        if (view == alipayButton) {
            SettingsShareHost shareHost = (SettingsShareHost) host;
            SettingsActivity activity = shareHost.settingsActivity;
            AlipayApi alipayApi = activity.alipayApi;
            Application application = activity.getApplication();
            String url = activity.getString(R.string.share_url);
            String title = activity.getString(R.string.share_title);
            String desc = activity.getString(R.string.share_desc);
            APWebPageObject webPage = new APWebPageObject();
            webPage.webpageUrl = url;
            APMediaMessage message = new APMediaMessage();
            message.title = title;
            message.description = desc;
            message.mediaObject = webPage;
            // Decodes the launcher icon, scales it to 150 by 150 pixels with filtering and turns
            // it into PNG bytes for the message thumbnail; each branch builds the same thumbnail.
            message.thumbData = AppUtils.toPngBytes(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(application.getResources(),
                    R.mipmap.ic_launcher), 150, 150, true), true);
            SendMessageToZFB.Req req = new SendMessageToZFB.Req();
            req.message = message;
            // The transaction id is the prefix followed by the current time in milliseconds, so
            // two requests share an id only if they are sent within the same millisecond.
            req.transaction = "webpage" + System.currentTimeMillis();
            // Alipay clients below version 101 get scene 1
            if (alipayApi.api.getZFBVersionCode() < 101) {
                req.scene = 1;
            }
            // The popup closes after sending, whatever the SDK call returns.
            alipayApi.api.sendReq(req);
            dismiss();
        }
        else if (view == wechatFriendButton) {
            SettingsShareHost shareHost = (SettingsShareHost) host;
            // When WeChat is missing only a toast is shown, and the popup is still dismissed
            // below.
            if (!WxPayManager.getInstance(shareHost.settingsActivity.getApplication()).isWxInstalled()) {
                ToastUtils.showToast(shareHost.settingsActivity, R.string.please_install_wx);
            }
            else {
                SettingsActivity activity = shareHost.settingsActivity;
                WxPayManager wxPayManager = activity.wxPayManager;
                Application application = activity.getApplication();
                String url = activity.getString(R.string.share_url);
                String title = activity.getString(R.string.share_title);
                String desc = activity.getString(R.string.share_desc);
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webPage);
                message.title = title;
                message.description = desc;
                message.thumbData = AppUtils.toPngBytes(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(application.getResources(),
                        R.mipmap.ic_launcher), 150, 150, true), true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // WxPayManager.withTimestamp builds the transaction id from the same prefix.
                req.transaction = WxPayManager.withTimestamp("webpage");
                req.message = message;
                // Scene 1 here and scene 0 in the next branch are the only difference between the
                // two WeChat buttons.
                req.scene = 1;
                wxPayManager.wxApi.sendReq(req);
            }
            dismiss();
        }
        else if (view == wechatPersonButton) {
            SettingsShareHost shareHost = (SettingsShareHost) host;
            if (!WxPayManager.getInstance(shareHost.settingsActivity.getApplication()).isWxInstalled()) {
                ToastUtils.showToast(shareHost.settingsActivity, R.string.please_install_wx);
            }
            else {
                SettingsActivity activity = shareHost.settingsActivity;
                WxPayManager wxPayManager = activity.wxPayManager;
                Application application = activity.getApplication();
                String url = activity.getString(R.string.share_url);
                String title = activity.getString(R.string.share_title);
                String desc = activity.getString(R.string.share_desc);
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webPage);
                message.title = title;
                message.description = desc;
                message.thumbData = AppUtils.toPngBytes(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(application.getResources(),
                        R.mipmap.ic_launcher), 150, 150, true), true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxPayManager.withTimestamp("webpage");
                req.message = message;
                req.scene = 0;
                wxPayManager.wxApi.sendReq(req);
            }
            dismiss();
        }
    }
    
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity after showing; the parent view's context must be the same Activity
        // whose alpha the dismiss listener sets back to 1.0.
        super.showAtLocation(parent, gravity, x, y);
        AppUtils.setWindowAlpha(0.7f, (Activity)parent.getContext());
    }
    
    /**
     * Marker type for whoever opens the popup; onClick casts it to SettingsShareHost to reach the
     * settings activity.
     */
    public interface ShareHost {
    }
}
