package com.ixrovan.reader.business.http.vippaydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

/**
 * Lists a user's VIP payments page by page. It uses UserInfoParams, so no payId is sent.
 */
public class NortaNorHttpHelpImpl extends BaseHttpHelper<UserInfoParams, NortaNorResponse> {
    private static final String TAG = "NortaNorHttpHelpImpl";

    @Override
    public NortaNorResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, NortaNorResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, UserInfoParams params) {
        String userId = String.valueOf(params.getUserId());
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl)signatureHelper;
        signatureHelperImpl.setParam("userId", userId);
        String curPage = String.valueOf(params.getCurPageIndex());
        signatureHelperImpl.setParam("curPageIndex", curPage);
    }

    @Override
    public String getTag() {
        // Returns a literal equal to TAG; keep the two the same.
        return "NortaNorHttpHelpImpl";
    }
}
