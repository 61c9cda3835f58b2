/*
 * Shows the user policy at full size, with two tappable links and controls to agree or disagree.
 * onDialogReady builds the text from a string resource, makes two fixed character ranges clickable
 * and coloured, and sets finishOnCancel. Agreeing stores a preference flag and lets the splash
 * activity go on; disagreeing finishes that activity and clears the activity stack. The link
 * handlers assume the dialog was created from a SplashActivity, and the button handlers assume a
 * SplashActivity.PolicyCallback listener.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;

import app.navigation.ActivityStack;
import app.settings.SettingManager;

public class PolicyDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Kept for the link handlers, which cast it to SplashActivity to start the web page.
     */
    public Context context2;
    public TextView disagreeText;
    public Button agreeButton;
    public PolicyListener listener;


    public PolicyDialog(@NonNull Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public int computeWidth(int width, int height) {
        // Width and height are returned unchanged, so the dialog fills the size it is given.
        return width;
    }

    @Override
    public int computeHeight(int width, int height) {
        return height;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_policy_dlg;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        TextView policyText = dialog.findViewById(R.id.user_policy_content);
        agreeButton = dialog.findViewById(R.id.i_agree_btn);
        disagreeText = dialog.findViewById(R.id.i_not_agree_tv);
        finishOnCancel = true;
        String content = getContext().getResources().getString(R.string.user_policy_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // The offsets index into the resource text, and the end is exclusive, so characters 25 to
        // 30 form the first link. If the text is shorter than the end offset, setSpan throws
        // IndexOutOfBoundsException.
        int start = 25;
        int end = 31;
        // Tapping opens WebPageActivity with the page address in the web_url extra.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebPageActivity.class);
                intent.putExtra("web_url", "https://reader.example:9001/reader_api/privacy_policy.html");
                ((SplashActivity) context2).startActivity(intent);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same range so the link stands apart from the plain text.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1296db")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link covers characters 32 to 37 and is handled the same way.
        start = 32;
        end = 38;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebPageActivity.class);
                intent.putExtra("web_url", "https://reader.example:9001/reader_api/user_protocol.html");
                ((SplashActivity) context2).startActivity(intent);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1296db")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would not respond to taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(builder);

        agreeButton.setOnClickListener(this);
        disagreeText.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == agreeButton) {
            dismiss();
            // The flag is saved after the dialog closes. The listener must be a
            // SplashActivity.PolicyCallback, and its activity then runs checkPolicyAndStart.
            SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putBoolean("key_user_policy", true);
            if (listener != null) {
                ((SplashActivity.PolicyCallback) listener).activity.checkPolicyAndStart();
            }
        } else if (view == disagreeText) {
            dismiss();
            if (listener != null) {
                ((SplashActivity.PolicyCallback) listener).activity.finish();
                ActivityStack.getInstance().clearAll();
            }
            // Runs whether or not a listener is set, so the stack is cleared even without one.
            ActivityStack.getInstance().clearAll();
        }
    }

    /**
     * Declares no methods; onClick casts the listener to SplashActivity.PolicyCallback to reach
     * its activity.
     */
    public interface PolicyListener {

    }
}
