/*
 * Queries a user's ad-viewing counters. The request reuses UserTtsInfoParams because only the user
 * id is needed; setChildParams signs that id as a string, and parseResult returns a
 * UserSeeAdInfoResponse carrying a UserSeeAdInfo.
 */
package com.ixrovan.reader.business.http.ad;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.userttsinfo.UserTtsInfoParams;

public class QueryUserSeeAdInfoHttpHelperImpl extends BaseHttpHelper<UserTtsInfoParams, UserSeeAdInfoResponse> {
    private static final String TAG = "QueryUserSeeAdInfoHttpHelperImpl";
    @Override
    public UserSeeAdInfoResponse parseResult(String responseBody) {
        return AppUtils.defaultGson.fromJson(responseBody, UserSeeAdInfoResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signHelper, UserTtsInfoParams params) {
        // The user id is sent as a decimal string, such as "42". As in the other helpers, the cast
        // fails with ClassCastException if the argument is not a SignatureHelperImpl.
        String userId = String.valueOf(params.getUserId());
        ((SignatureHelperImpl) signHelper).setParam("userId", userId);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
