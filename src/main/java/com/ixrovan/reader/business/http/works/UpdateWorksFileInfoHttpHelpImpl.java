/*
 * Supplies BaseHttpHelper hooks for a request carrying a works entry's file details.
 * setChildParams copies user id, works id, file size, file MD5, resource URI and page index from
 * UpdateWorksFileInfoParams into the signature helper. parseResult decodes the reply into a plain
 * BaseResponse with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.works;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class UpdateWorksFileInfoHttpHelpImpl extends BaseHttpHelper<UpdateWorksFileInfoParams, BaseResponse> {
    private static final String TAG = "UpdateWorksFileInfoHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String result) {
        BaseResponse responseInfo = AppUtils.defaultGson.fromJson(result, BaseResponse.class);
        return responseInfo;
    }

    @Override
    public void setChildParams(SignatureHelper SignatureHelper, UpdateWorksFileInfoParams tabDetailParams) {
        String userId = String.valueOf(tabDetailParams.getUserId());
        ((SignatureHelperImpl)SignatureHelper).setParam("userId", userId);
        ((SignatureHelperImpl)SignatureHelper).setParam("worksId", tabDetailParams.getWorksId());
        ((SignatureHelperImpl)SignatureHelper).setParam("fileSize", String.valueOf(tabDetailParams.getFileSize()));
        ((SignatureHelperImpl)SignatureHelper).setParam("fileMd5", tabDetailParams.getFileMd5());
        ((SignatureHelperImpl)SignatureHelper).setParam("worksResUri", tabDetailParams.getWorksResUri());
        ((SignatureHelperImpl)SignatureHelper).setParam("curPageIndex", String.valueOf(tabDetailParams.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
