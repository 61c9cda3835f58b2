/*
 * Sends a request that adds TTS uses for a user. setChildParams copies the user id and the count
 * from AddUserTtsTimesParams into the signature helper as text. parseResult maps the reply onto a
 * plain BaseResponse, so only the common fields come back.
 */
package com.ixrovan.reader.business.http.userttsinfo;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class AddUserTtsTimesHttpHelperImpl extends BaseHttpHelper<AddUserTtsTimesParams, BaseResponse> {

    private static final String TAG = "AddUserTtsTimesHttpHelperImpl";

    @Override
    public BaseResponse parseResult(final String result) {
        return AppUtils.defaultGson.fromJson(result, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, AddUserTtsTimesParams params) {
        String userId = String.valueOf(params.getUserId());
        // The cast throws ClassCastException if any other SignatureHelper implementation is passed
        // in.
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl) signatureHelper;
        signatureHelperImpl.setParam("userId", userId);
        String ttsTimes = String.valueOf(params.getTtsTimes());
        signatureHelperImpl.setParam("ttsTimes", ttsTimes);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
