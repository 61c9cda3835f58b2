/*
 * Builds the request that deletes one entry from a user's background-image list, identified by
 * userId plus the entry's own id. setChildParams writes userId, id and curPageIndex onto the
 * signature helper as strings. parseResult reads the reply as a bare BaseResponse with no data
 * payload.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class DelMyBgImgHttpHelpImpl extends BaseHttpHelper<DelMyBgImgParams, BaseResponse> {
    private static final String TAG = DelMyBgImgHttpHelpImpl.class.getSimpleName();

    @Override
    public BaseResponse parseResult(String resultStr) {
        return AppUtils.defaultGson.fromJson(resultStr, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper pSignatureHelper, DelMyBgImgParams pChildParams){
        // Each long is sent in decimal form, so userId 7 goes out as "7", and a field that was
        // never set goes out as "0".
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
