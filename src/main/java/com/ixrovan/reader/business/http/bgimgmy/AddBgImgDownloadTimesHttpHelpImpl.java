/*
 * Builds the request that raises a background image's download count. setChildParams copies the
 * image id and page index from BgImgIdParams onto the signature helper as string parameters.
 * parseResult turns the server's JSON reply into a plain BaseResponse using the shared Gson
 * instance.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;

public class AddBgImgDownloadTimesHttpHelpImpl extends BaseHttpHelper<BgImgIdParams, BaseResponse> {
    /**
     * The tag is taken from the class's simple name, so it follows any rename of the class.
     */
    private static final String TAG = AddBgImgDownloadTimesHttpHelpImpl.class.getSimpleName();

    @Override
    public BaseResponse parseResult(String resultStr) {
        return AppUtils.defaultGson.fromJson(resultStr, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper pSignatureHelper, BgImgIdParams pChildParams){
        // Both values go out as decimal strings, so id 42 is sent as "42". The cast throws
        // ClassCastException if the helper is not a SignatureHelperImpl.
        String bgImgId = String.valueOf(pChildParams.getBgImgId());
        ((SignatureHelperImpl)pSignatureHelper).setParam("bgImgId", bgImgId);
        String curPageIndex = String.valueOf(pChildParams.getCurPageIndex());
        ((SignatureHelperImpl)pSignatureHelper).setParam("curPageIndex", curPageIndex);
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
