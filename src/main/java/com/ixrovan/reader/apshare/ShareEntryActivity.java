/*
 * Receives the result of a share started through the Alipay share SDK. The activity hands its
 * launching or re-delivered intent to the SDK's handleIntent with itself as the event handler, and
 * the SDK then calls onResp, which turns the response code into a toast and closes the activity.
 */
package com.ixrovan.reader.apshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;
import app.share.AlipayApi;

import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.ixrovan.reader.R;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {

	public AlipayApi shareApi;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned here before handleIntent runs, and onNewIntent reuses the same field when the
		// activity receives a later intent.
		this.shareApi = AlipayApi.getInstance(this.getApplication());
		final Intent intent = this.getIntent();
		this.shareApi.api.handleIntent(intent, this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the newest delivery rather than
		// the one that first created the activity.
		this.setIntent(intent);
		this.shareApi.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		StringUtils.appendAndLog(StringUtils.newBuilder("onResp | result = "), baseResp.errCode, "AliPayShareActivity");
		int result ;
		// Maps the SDK code to a message. For example, 0 shows share_errcode_success and -3 shows
		// share_errcode_send_fail, while any code not listed, such as -1, falls to
		// share_errcode_unknown.
		switch (baseResp.errCode) {
			case -2:
				result = R.string.share_errcode_cancel;
				break;
			case -3:
				result = R.string.share_errcode_send_fail;
				break;
			case -4:
				result = R.string.share_errcode_deny;
				break;
			case 0:
				result = R.string.share_errcode_success;
				break;
			default:
				result = R.string.share_errcode_unknown;
				break;
		}

		ToastUtils.showToast(this, result);
		// Closes the activity after a single response, whatever the outcome.
		this.finish();
	}
}
