/*
 * Listens to the request that increments a background image's download count. Every stage is empty
 * and the presenter argument is not stored, so the request's outcome never reaches the view.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;

import request.RequestListener;

/**
 * 添加背景图下载次数。
 */
public class BgImgDownloadTimesCallback implements RequestListener<BgImgIdParams, BaseResponse> {

    public BgImgDownloadTimesCallback(CoverDetailPresenter coverDetailPresenter) {
    }

    @Override
    public void onStart(BgImgIdParams request) {

    }

    @Override
    public void onSuccess(BaseResponse response) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }
}
