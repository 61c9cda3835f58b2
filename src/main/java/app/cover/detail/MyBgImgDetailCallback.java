/*
 * Relays the "my background image" detail request to the view: showMyBgImgLoading on start, the
 * raw MyBgImgResponse on success, and code with msg on failure. DetailViewDelegate issues this
 * request after showMyImgDownloaded, and only while a user is logged in.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimgmy.MyBgImgIdParams;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgResponse;

import request.RequestListener;

/**
 * 查询我的背景图详情回调。
 */
public class MyBgImgDetailCallback implements RequestListener<MyBgImgIdParams, MyBgImgResponse> {
    public final CoverDetailPresenter presenter;

    public MyBgImgDetailCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(MyBgImgIdParams request) {
        presenter.view.showMyBgImgLoading();
    }

    @Override
    public void onSuccess(MyBgImgResponse response) {
        presenter.view.showMyBgImgResult(response);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showMyBgImgError(code, msg);
    }
}
