/*
 * Declares the screen side of the cover and background-image detail flow. It has loading, result
 * and error hooks for detail queries, "my" queries and purchases. It also has the two downloaded
 * notices carrying the saved path, and the done signals sent after a file is applied. It adds
 * hideLoading and getActivity, which returns the hosting BaseActivity, to the methods that
 * DetailViewActions declares.
 */
package app.cover.detail;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.bgimg.BuyBgImgResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgResponse;
import com.ixrovan.reader.business.http.cover.BuyCoverResponse;
import com.ixrovan.reader.business.http.covermy.MyCoverImgResponse;

import app.imagelist.ImageInfo;

/**
 * 封面详情接口。
 */

public interface CoverDetailView {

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
     * Receives the downloaded item together with the absolute path of the saved file.
     */
    void showBuyImgDownloaded(ImageInfo item, String path);

    void hideLoading();

    BaseActivity getActivity();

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
