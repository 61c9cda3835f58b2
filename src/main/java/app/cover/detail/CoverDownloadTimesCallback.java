package app.cover.detail;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.cover.CoverIdParams;

import request.RequestListener;

/**
 * 添加封面使用次数Callback。
 */
public class CoverDownloadTimesCallback implements RequestListener<CoverIdParams, BaseResponse> {

    /**
     * The presenter is not kept; start, success and failure of the cover count request are all
     * ignored.
     */
    public CoverDownloadTimesCallback(CoverDetailPresenter presenter) {
    }

    @Override
    public void onStart(CoverIdParams request) {

    }

    @Override
    public void onSuccess(BaseResponse response) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }
}
