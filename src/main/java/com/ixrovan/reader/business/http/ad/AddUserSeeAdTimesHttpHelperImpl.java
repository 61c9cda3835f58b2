/*
 * Builds the request that reports a user's ad-view count. It adds userId and seeAdTimes as signed
 * parameters and parses the reply as a plain BaseResponse, so only the base response fields come
 * back.
 */
package com.ixrovan.reader.business.http.ad;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

/**
 * 增加用户看广告次数
 */
public class AddUserSeeAdTimesHttpHelperImpl extends BaseHttpHelper<AddUserSeeAdTimesParams, BaseResponse> {
    private static final String TAG = "AddUserSeeAdTimesHttpHelperImpl";
    @Override
    public BaseResponse parseResult(String responseBody) {
        return AppUtils.defaultGson.fromJson(responseBody, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signHelper, AddUserSeeAdTimesParams params) {
        // Both numbers are sent as decimal strings; for example, userId 42 and seeAdTimes 3 become
        // "42" and "3".
        String userId = String.valueOf(params.getUserId());
        // The cast requires the helper passed in to be a SignatureHelperImpl; any other
        // implementation throws ClassCastException.
        SignatureHelperImpl signHelperImpl = (SignatureHelperImpl) signHelper;
        signHelperImpl.setParam("userId", userId);

        String seeAdTimes = String.valueOf(params.getSeeAdTimes());
        signHelperImpl.setParam("seeAdTimes", seeAdTimes);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
