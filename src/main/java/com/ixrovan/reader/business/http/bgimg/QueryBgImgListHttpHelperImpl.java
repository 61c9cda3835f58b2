/*
 * Fetches the background images of one tab a page at a time: the page index and tab id are signed
 * as parameters, and the reply is parsed into a BgImgListResponse.
 */
package com.ixrovan.reader.business.http.bgimg;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryBgImgListHttpHelperImpl extends BaseHttpHelper<BgImgTabIdParams, BgImgListResponse> {
    private static final String TAG = "QueryBgImgListHttpHelperImpl";

    @Override
    public BgImgListResponse parseResult(String jsonResult) {
        return AppUtils.defaultGson.fromJson(jsonResult, BgImgListResponse.class);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper,
                                  BgImgTabIdParams bgImgTabIdParams) {
        // The page index is converted with String.valueOf, while the tab id is already a string
        // and is passed on unchanged; the cast requires a SignatureHelperImpl.
        String curPageIndex = String.valueOf(bgImgTabIdParams.getCurPageIndex());
        ((SignatureHelperImpl) signatureHelper).setParam("curPageIndex",
                curPageIndex);
        ((SignatureHelperImpl) signatureHelper).setParam("bgImgTabId", bgImgTabIdParams.getBgImgTabId());
    }
}
