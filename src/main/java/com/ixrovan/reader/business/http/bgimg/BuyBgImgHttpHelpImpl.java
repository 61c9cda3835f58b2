/*
 * Sends a background-image purchase: setChildParams copies the user, tab, image and page index
 * from BuyBgImgParams into the signature helper as strings, and the reply is parsed into a
 * BuyBgImgResponse.
 */
package com.ixrovan.reader.business.http.bgimg;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class BuyBgImgHttpHelpImpl extends BaseHttpHelper<BuyBgImgParams, BuyBgImgResponse>{
    private static final String TAG = "BuyBgImgHttpHelpImpl";

    @Override
    public BuyBgImgResponse parseResult(String jsonResult) {
        return AppUtils.defaultGson.fromJson(jsonResult, BuyBgImgResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper,
                                  BuyBgImgParams baseParams) {
        // Each long becomes its decimal string, so userId 42 is signed as "42" and an unset field
        // as "0"; the helper must be a SignatureHelperImpl or the cast throws ClassCastException.
        String userId = String.valueOf(baseParams.getUserId());
        ((SignatureHelperImpl) signatureHelper).setParam("userId",
                userId);
        ((SignatureHelperImpl) signatureHelper).setParam("bgImgTabId", String.valueOf(baseParams.getBgImgTabId()));
        ((SignatureHelperImpl) signatureHelper).setParam("bgImgId", String.valueOf(baseParams.getBgImgId()));
        ((SignatureHelperImpl) signatureHelper).setParam("curPageIndex", String.valueOf(baseParams.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
