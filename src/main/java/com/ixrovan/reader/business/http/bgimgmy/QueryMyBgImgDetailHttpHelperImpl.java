/*
 * Requests the details of one of the user's background images. setChildParams signs curPageIndex,
 * the entry id and userId from MyBgImgIdParams as strings. parseResult maps the JSON reply to
 * MyBgImgResponse, whose data holds a single MyBgImgInfo.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryMyBgImgDetailHttpHelperImpl extends BaseHttpHelper<MyBgImgIdParams, MyBgImgResponse> {
    private static final String TAG = QueryMyBgImgDetailHttpHelperImpl.class.getSimpleName();

    @Override
    public MyBgImgResponse parseResult(String resultStr) {
        return AppUtils.defaultGson.fromJson(resultStr, MyBgImgResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper pSignatureHelper, MyBgImgIdParams pChildParams){
        // Keys are added in the order curPageIndex, id, userId, and String.valueOf turns an id of
        // 15 into "15".
        String curPageIndex = String.valueOf(pChildParams.getCurPageIndex());
        ((SignatureHelperImpl)pSignatureHelper).setParam("curPageIndex", curPageIndex);
        ((SignatureHelperImpl)pSignatureHelper).setParam("id", String.valueOf(pChildParams.getId()));
        ((SignatureHelperImpl)pSignatureHelper).setParam("userId", String.valueOf(pChildParams.getUserId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
