/*
 * Builds the signed request for one background music entry from a BgMusicDeleteParams. It then
 * parses the reply into a BgMusicResponse with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.bgmusic;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryBgMusicDetailHttpHelperImpl extends BaseHttpHelper<BgMusicDeleteParams, BgMusicResponse> {
    private static final String TAG = "QueryBgMusicDetailHttpHelperImpl";

    @Override
    public BgMusicResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, BgMusicResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signhelper, BgMusicDeleteParams params) {
        // The page index is sent as text, so an unset index of 0 becomes "0".
        String curPageIndex = String.valueOf((params.getCurPageIndex()));
        // The cast throws ClassCastException if any other SignatureHelper implementation is passed
        // in.
        SignatureHelperImpl helper = (SignatureHelperImpl) signhelper;
        helper.setParam("curPageIndex", curPageIndex);
        helper.setParam("bgMusicId", params.getBgMusicId());
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
