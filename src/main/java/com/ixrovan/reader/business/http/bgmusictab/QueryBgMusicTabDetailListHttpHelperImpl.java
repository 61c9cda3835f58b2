/*
 * Fetches the music of one tab a page at a time. It copies the tab id and page index into the
 * signed request and parses the reply as a BgMusicListResponse, the same list type the music
 * package uses.
 */
package com.ixrovan.reader.business.http.bgmusictab;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.bgmusic.BgMusicListResponse;

public class QueryBgMusicTabDetailListHttpHelperImpl extends BaseHttpHelper<BgMusicTabDetailListParams, BgMusicListResponse> {
    private static final String TAG = "QueryBgMusicTabDetailListHttpHelperImpl";

    @Override
    public BgMusicListResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, BgMusicListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper helper, BgMusicTabDetailListParams param) {
        final String bgMusicTabId = param.getBgMusicTabId();
        // The page index is not declared in the params class itself but inherited. It is turned
        // into text, so page 2 is sent as "2".
        String curPageIndex = String.valueOf(param.getCurPageIndex());
        SignatureHelperImpl signatureHelper = (SignatureHelperImpl) helper;
        signatureHelper.setParam("bgMusicTabId", bgMusicTabId);
        signatureHelper.setParam("curPageIndex", curPageIndex);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
