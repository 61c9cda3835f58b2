/*
 * Requests one page of a user's payments: it signs the user id and page index from a
 * UserInfoParams and decodes the reply's data array into a list of PayInfo inside PayListResponse.
 */
package com.ixrovan.reader.business.http.paydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

public class PayListHttpHelpImpl extends BaseHttpHelper<UserInfoParams, PayListResponse> {

    private static final String TAG = "PayListHttpHelpImpl";

    @Override
    public PayListResponse parseResult(String responseMsg) {
        return AppUtils.defaultGson.fromJson(responseMsg, PayListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper helper, UserInfoParams params) {
        // The long user id is sent as decimal text, for example 7 becomes "7"; the cast below
        // needs a SignatureHelperImpl or throws ClassCastException.
        String userId = String.valueOf(params.getUserId());
        SignatureHelperImpl signatureHelper = (SignatureHelperImpl) helper;
        signatureHelper.setParam("userId", userId);
        signatureHelper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
