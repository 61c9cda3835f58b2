/*
 * Fetches one background image by id: the page index and bgImgId are added to the signature
 * helper, and the reply becomes a BgImgResponse holding a single MyBgImgInfo.
 */
package com.ixrovan.reader.business.http.bgimg;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryBgImgDetailHttpHelperImpl extends BaseHttpHelper<BgImgIdParams, BgImgResponse> {
    private static final String TAG = "QueryBgImgDetailHttpHelperImpl";

    @Override
    public BgImgResponse parseResult(String jsonResult) {
        return AppUtils.defaultGson.fromJson(jsonResult, BgImgResponse.class);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper,
                                  BgImgIdParams bgBgImgIdParams) {
        // Both values go in as decimal strings, so bgImgId 7 is signed as "7"; the cast requires a
        // SignatureHelperImpl or it throws ClassCastException.
        String curPageIndex = String.valueOf(bgBgImgIdParams.getCurPageIndex());
        ((SignatureHelperImpl) signatureHelper).setParam("curPageIndex",
                curPageIndex);
        ((SignatureHelperImpl) signatureHelper).setParam("bgImgId", String.valueOf(bgBgImgIdParams
                .getBgImgId()));
    }
}
