/*
 * Requests the list of background music tabs and parses the reply as a BgMusicTabTypeListResponse.
 * It takes plain BaseParams and adds nothing to them.
 */
package com.ixrovan.reader.business.http.bgmusictab;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

public class QueryBgMusicTabTypeListHttpHelperImpl extends BaseHttpHelper<BaseParams, BgMusicTabTypeListResponse> {
    private static final String TAG = "QueryBgMusicTabTypeListHttpHelperImpl";

    @Override
    public BgMusicTabTypeListResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, BgMusicTabTypeListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, BaseParams baseParams) {
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
