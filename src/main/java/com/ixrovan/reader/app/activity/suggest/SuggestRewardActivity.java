/*
 * Collects a phone number and a suggestion and, on submit, records them through DataStatManager as
 * a tracking event. setContentLayout binds the views and refills the phone field from the
 * key_suggest_phone setting. onClick checks that both fields are filled, saves the phone back
 * under that key, tracks the event, then shows the page loader for 2.5 seconds before a success
 * toast.
 */
package com.ixrovan.reader.app.activity.suggest;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.common.ui.widget.toast.util.ToastUtils;
import app.common.util.text.StringUtils;

import app.settings.SettingManager;
import reader.datastat.DataStatManager;
import reader.datastat.event.SuggestEvent;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseTitleActivity;

public class SuggestRewardActivity extends BaseTitleActivity implements View.OnClickListener {

    public EditText phoneEditText;
    public EditText contentEditText;
    public Button submitButton;
    /**
     * Created on the thread that builds the activity, so its Looper is that thread's and the
     * delayed runnable runs there too.
     */
    public final Handler handler2 = new Handler();

    @Override
    public String getPageTag() {
        return "SuggestRewardActivity";
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public void onRightTitleClick(View leftView) {

    }

    @Override
    public int getTitleResId() {
        return R.string.suggest_reward;
    }

    @Override
    public int getRightLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.suggest_reward_layout;
    }

    @Override
    public void setContentLayout(View contentView) {
        phoneEditText = findViewById(R.id.phone_et);
        contentEditText = findViewById(R.id.suggest_content_ev);
        submitButton = findViewById(R.id.submit_suggest_btn);
        submitButton.setOnClickListener(this);
        // Pre-fills the phone saved by the last submit that passed its checks. The empty default
        // leaves the field blank on first use.
        String lastPhone = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getString("key_suggest_phone","");
        if(!TextUtils.isEmpty(lastPhone)){
            phoneEditText.setText(lastPhone);
        }
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setBottomView(View bottomView) {

    }

    @Override
    public void onClick(View v) {
        if(v == submitButton){
            String phoneText = phoneEditText.getText().toString();
            String contentText = contentEditText.getText().toString();
            // The phone is checked before the content, so when both are empty only the phone toast
            // shows.
            if(TextUtils.isEmpty(phoneText)){
                ToastUtils.showToast(SuggestRewardActivity.this,R.string.your_phone_is_not_null);
                return;
            }
            if(TextUtils.isEmpty(contentText)){
                ToastUtils.showToast(SuggestRewardActivity.this,R.string.your_suggest_is_not_null);
                return;
            }
            // The phone is saved only after both checks pass, so a rejected attempt keeps the
            // previous pre-filled number.
            SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putString("key_suggest_phone",phoneText);
            SuggestEvent suggestEvent = new SuggestEvent();
            suggestEvent.phone = phoneText;
            // The tracked content combines phone and text through StringUtils.join with "-"
            // between them. The phone is also sent on its own field.
            suggestEvent.suggestContent = StringUtils.join(phoneText,"-",contentText);
            DataStatManager.instance.trackEventObject("langyun_qpy_suggest_reward",suggestEvent.buildParams());
            pageLoader.show();
            // The event is tracked before this delay. The 2500 ms wait only drives the loader and
            // the success toast.
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageLoader.dismiss();
                    ToastUtils.showToastWithFlag(SuggestRewardActivity.this,R.string.your_suggest_summit_success,true);
                }
            },2500);
        }
    }
}
