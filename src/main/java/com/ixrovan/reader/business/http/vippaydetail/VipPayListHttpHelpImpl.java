/*
 * Fetches a page of a user's VIP payments. setChildParams writes the user id and page index from
 * UserInfoParams into the signature helper, and parseResult maps the reply onto
 * VipPayListResponse, a list of VipPayInfo.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

public class VipPayListHttpHelpImpl extends BaseHttpHelper<UserInfoParams, VipPayListResponse> {
    private static final String TAG = "VipPayListHttpHelpImpl";

    @Override
    public VipPayListResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, VipPayListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, UserInfoParams params) {
        String userId = String.valueOf(params.getUserId());
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl)signatureHelper;
        signatureHelperImpl.setParam("userId", userId);
        // The page index goes out as text, so 3 becomes "3", and each page is a separate request
        // with its own parsed list.
        String curPage = String.valueOf(params.getCurPageIndex());
        signatureHelperImpl.setParam("curPageIndex", curPage);
    }

    @Override
    public String getTag() {
        return "VipPayListHttpHelpImpl";
    }
}
