/*
 * Deletes one of the user's cover orders. It signs the same keys (userId, id, curPageIndex) from
 * the same DelMyBgImgParams type as DelMyCoverHttpHelpImpl, so within this code the two helpers
 * differ only in class and TAG.
 */
package com.ixrovan.reader.business.http.covermy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimgmy.DelMyBgImgParams;

/**
 * 删除我的封面订单
 */
public class DelMyCoverOrderHttpHelpImpl extends BaseHttpHelper<DelMyBgImgParams, BaseResponse> {

    private static final String TAG = "DelMyCoverOrderHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, DelMyBgImgParams params) {
        String userId = String.valueOf(params.getUserId());
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("userId", userId);
        // MyCoverOrderInfo holds order ids as strings, while this value is passed through
        // String.valueOf before it is signed.
        helper.setParam("id", String.valueOf(params.getId()));
        helper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
