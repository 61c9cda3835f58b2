/*
 * Reports a download of one cover to the server by signing its cover id and the page index. The
 * reply is read as a plain BaseResponse, so Gson drops any "data" field in it.
 */
package com.ixrovan.reader.business.http.covermy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.cover.CoverIdParams;

/**
 * 增加封面下载次数
 */
public class AddCoverDownloadTimesHttpHelpImpl extends BaseHttpHelper<CoverIdParams, BaseResponse> {

    private static final String TAG = "AddCoverDownloadTimesHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, CoverIdParams params) {
        String coverId = String.valueOf(params.getCoverId());
        // The cast needs SignatureHelperImpl for setParam; any other SignatureHelper
        // implementation throws ClassCastException.
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("coverId", coverId);
        helper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
