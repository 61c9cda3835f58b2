/*
 * Builds the request that deletes one background-image order for a user. It takes the same
 * DelMyBgImgParams as DelMyBgImgHttpHelpImpl and writes the same three keys, userId, id and
 * curPageIndex. The two classes differ only in name and TAG, and the reply is parsed into a bare
 * BaseResponse.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class DelMyBgImgOrderHttpHelpImpl extends BaseHttpHelper<DelMyBgImgParams, BaseResponse> {
    private static final String TAG = DelMyBgImgOrderHttpHelpImpl.class.getSimpleName();

    @Override
    public BaseResponse parseResult(String resultStr) {
        return AppUtils.defaultGson.fromJson(resultStr, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper pSignatureHelper, DelMyBgImgParams pChildParams){
        // The cast to SignatureHelperImpl is what makes setParam reachable; any other
        // SignatureHelper implementation throws ClassCastException here.
        String userId = String.valueOf(pChildParams.getUserId());
        ((SignatureHelperImpl)pSignatureHelper).setParam("userId", userId);
        ((SignatureHelperImpl)pSignatureHelper).setParam("id", String.valueOf(pChildParams.getId()));

        String curPageIndex = String.valueOf(pChildParams.getCurPageIndex());
        ((SignatureHelperImpl)pSignatureHelper).setParam("curPageIndex", curPageIndex);
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
