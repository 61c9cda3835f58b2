/*
 * Queries a user's TTS usage. setChildParams puts only the user id into the signature helper, and
 * parseResult turns the reply into UserTtsInfoResponse, whose data holds a UserTtsInfo.
 */
package com.ixrovan.reader.business.http.userttsinfo;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryUserTtsInfoHttpHelperImpl extends BaseHttpHelper<UserTtsInfoParams, UserTtsInfoResponse> {

    private static final String TAG = "QueryUserTtsInfoHttpHelperImpl";

    @Override
    public UserTtsInfoResponse parseResult(final String result) {
        return AppUtils.defaultGson.fromJson(result, UserTtsInfoResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, UserTtsInfoParams params) {
        // The long id is sent as decimal text, so 10086 becomes "10086", and an id never set goes
        // out as "0".
        String userId = String.valueOf(params.getUserId());
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl) signatureHelper;
        signatureHelperImpl.setParam("userId", userId);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
