/*
 * The type of CoverDetailPresenter.view: every request callback and download listener in this
 * package reports through these methods, passing failure code and msg on unchanged.
 * DetailViewDelegate implements it by forwarding to its owner's host, and it chains a follow-up
 * query after the two downloaded notices.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BuyBgImgResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgResponse;
import com.ixrovan.reader.business.http.cover.BuyCoverResponse;
import com.ixrovan.reader.business.http.covermy.MyCoverImgResponse;

import app.imagelist.ImageInfo;

/**
 * 封面详情接口。
 */

public interface DetailViewActions {

    void showBuyCoverResult(BuyCoverResponse buyCoverResponse);

    void showBgImgLoading();

    void showCoverLoading();

    void showBuyBgImgLoading();

    void showCoverError(String code, String msg);

    void showBuyCoverLoading();

    void showBgImgError(String code, String msg);

    void showSaveLoading();

    void showBgImgFailure(String code, String msg);

    void showBuyCoverError(String code, String msg);

    void showMyCoverResult(MyCoverImgResponse myCoverImgResponse);

    void showBuyBgImgError(String code, String msg);

    /**
     * CoverDownloadListener calls this with the absolute file path when my is false, and
     * showMyImgDownloaded when my is true.
     */
    void showBuyImgDownloaded(ImageInfo item, String path);

    void showMyBgImgError(String code, String msg);
    void onCoverDownloadDone();

    void showMyImgDownloaded(ImageInfo item, String path);

    void showBuyBgImgResult(BuyBgImgResponse buyBgImgResponse);

    void showCoverDetailLoading();

    void hideProgress();

    void showMyBgImgResult(MyBgImgResponse myBgImgResponse);

    void showMyCoverError(String code, String msg);

    void showCoverDetailError(String code, String msg);

    void showMyBgImgLoading();

    void onBgImgDownloadDone();
}
