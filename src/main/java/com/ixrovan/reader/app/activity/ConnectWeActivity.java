/*
 * A contact page built on BaseTitleActivity, with a back view on the left and no right or bottom
 * slot. setContentLayout attaches three click handlers to views from connect_we_activity: one
 * copies a fixed string, one opens the web_site_url resource in a viewer, and one copies that URL.
 * Each copy handler shows a success toast.
 */
package com.ixrovan.reader.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.settings2.AppUtils;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;

public class ConnectWeActivity extends BaseTitleActivity {

    @Override
    public int getTitleResId() {
        return R.string.connect_we;
    }

    @Override
    public String getPageTag() {
        return "ConnectWeActivity";
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        // Returning 0 tells BaseTitleActivity to leave this slot empty and attach no click
        // listener.
        return 0;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.connect_we_activity;
    }

    @Override
    public void setContentLayout(View parent) {
        // findViewById works here because BaseTitleActivity inflates the content layout before
        // calling this hook.
        this.findViewById(R.id.qq_img_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyToClipboard(ConnectWeActivity.this, "123456789");
                // This toast is shown whatever copyToClipboard returns, unlike the website copy
                // below.
                ToastUtils.showToast(ConnectWeActivity.this , R.string.copy_success);
            }
        });
        this.findViewById(R.id.official_website_connect_we_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.web_site_url)));
                // The intent names no component, so the duplicate check in
                // BaseActivity.startActivity(Intent) is skipped and the viewer is always started.
                startActivity(intent);
            }
        });
        this.findViewById(R.id.copy_website_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean success = AppUtils.copyToClipboard(ConnectWeActivity.this, getResources().getString(R.string.web_site_url));
                // The toast is shown only when copyToClipboard reports success.
                if (success) {
                    ToastUtils.showToast(ConnectWeActivity.this, R.string.copy_success);
                }
            }
        });
    }

    @Override
    public void onRightTitleClick(View container) {
    }

    @Override
    public void setBottomView(View container) {
    }
}
