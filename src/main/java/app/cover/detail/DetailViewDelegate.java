/*
 * Implements DetailViewActions for a CoverInfoPresenter by passing each call unchanged to
 * owner.host. Two methods do more. After a downloaded cover or background image has been passed
 * on, and only while UserInfoManager returns a user, they request the matching "my" detail for
 * owner.itemId through owner.loader. The callbacks for those requests report back through the
 * loader's view. owner.host is read on every call, so the host can change between calls.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BuyBgImgResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgIdParams;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgResponse;
import com.ixrovan.reader.business.http.cover.BuyCoverResponse;
import com.ixrovan.reader.business.http.covermy.MyCoverImgIdParams;
import com.ixrovan.reader.business.http.covermy.MyCoverImgResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import app.imagelist.ImageInfo;

public class DetailViewDelegate implements DetailViewActions {

    /**
     * Supplies host, loader and itemId. All three are read at call time, never cached.
     */
    public final CoverInfoPresenter owner;

    public DetailViewDelegate(CoverInfoPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void showBuyCoverResult(BuyCoverResponse buyCoverResponse) {
        owner.host.showBuyCoverResult(buyCoverResponse);
    }

    @Override
    public void showBgImgLoading() {
        owner.host.showBgImgLoading();
    }

    @Override
    public void showCoverLoading() {
        owner.host.showCoverLoading();
    }

    @Override
    public void showBuyBgImgLoading() {
        owner.host.showBuyBgImgLoading();
    }

    @Override
    public void showCoverError(String code, String msg) {
        owner.host.showCoverError(code, msg);
    }

    @Override
    public void showBuyCoverLoading() {
        owner.host.showBuyCoverLoading();
    }

    @Override
    public void showBgImgError(String code, String msg) {
        owner.host.showBgImgError(code, msg);
    }

    @Override
    public void showSaveLoading() {
        owner.host.showSaveLoading();
    }

    @Override
    public void showBgImgFailure(String code, String msg) {
        owner.host.showBgImgFailure(code, msg);
    }

    @Override
    public void showBuyCoverError(String code, String msg) {
        owner.host.showBuyCoverError(code, msg);
    }

    @Override
    public void showMyCoverResult(MyCoverImgResponse myCoverImgResponse) {
        owner.host.showMyCoverResult(myCoverImgResponse);
    }

    @Override
    public void showBuyBgImgError(String code, String msg) {
        owner.host.showBuyBgImgError(code, msg);
    }

    @Override
    public void showBuyImgDownloaded(ImageInfo item, String path) {
        // The host receives the download before the refresh request starts, so it can show the
        // file even if the later query fails.
        owner.host.showBuyImgDownloaded(item, path);

        // 已登录时刷新“我的封面”详情。
        if (UserInfoManager.getUserInfo() != null) {
            UserInfo userInfo = UserInfoManager.getUserInfo();
            if (userInfo != null) {
                CoverDetailPresenter loader = owner.loader;
                long userId = userInfo.getUserId();
                // For example, user 7 and itemId 42 produce a request for item 42 of user 7, page
                // 1.
                long itemId = owner.itemId;
                MyCoverImgIdParams params = new MyCoverImgIdParams();
                params.setId(itemId);
                params.setUserId(userId);
                params.setCurPageIndex(1);
                // Results arrive through loader.view via MyCoverDetailCallback, not through this
                // delegate directly.
                loader.myCoverDetailHttp.request("https://api.example:9001/reader_api/my_book_cover_detail", params,
                        new MyCoverDetailCallback(loader));
            }
        }
    }

    @Override
    public void showMyBgImgError(String code, String msg) {
        owner.host.showMyBgImgError(code, msg);
    }

    @Override
    public void onCoverDownloadDone() {
        owner.host.onCoverDownloadDone();
    }

    @Override
    public void showMyImgDownloaded(ImageInfo item, String path) {
        // The host receives the download before the refresh request starts, so it can show the
        // file even if the later query fails.
        owner.host.showMyImgDownloaded(item, path);

        // 已登录时刷新“我的背景图”详情。
        if (UserInfoManager.getUserInfo() != null) {
            UserInfo userInfo = UserInfoManager.getUserInfo();
            if (userInfo != null) {
                CoverDetailPresenter loader = owner.loader;
                long userId = userInfo.getUserId();
                long itemId = owner.itemId;
                MyBgImgIdParams params = new MyBgImgIdParams();
                params.setId(itemId);
                params.setUserId(userId);
                params.setCurPageIndex(1);
                // Results arrive through loader.view via MyBgImgDetailCallback, not through this
                // delegate directly.
                loader.myBgImgDetailHttp.request("https://api.example:9001/reader_api/my_book_bg_img_detail", params,
                        new MyBgImgDetailCallback(loader));
            }
        }
    }

    @Override
    public void showBuyBgImgResult(BuyBgImgResponse buyBgImgResponse) {
        owner.host.showBuyBgImgResult(buyBgImgResponse);
    }

    @Override
    public void showCoverDetailLoading() {
        owner.host.showCoverDetailLoading();
    }

    @Override
    public void hideProgress() {
        owner.host.hideProgress();
    }

    @Override
    public void showMyBgImgResult(MyBgImgResponse myBgImgResponse) {
        owner.host.showMyBgImgResult(myBgImgResponse);
    }

    @Override
    public void showMyCoverError(String code, String msg) {
        owner.host.showMyCoverError(code, msg);
    }

    @Override
    public void showCoverDetailError(String code, String msg) {
        owner.host.showCoverDetailError(code, msg);
    }

    @Override
    public void showMyBgImgLoading() {
        owner.host.showMyBgImgLoading();
    }

    @Override
    public void onBgImgDownloadDone() {
        owner.host.onBgImgDownloadDone();
    }
}
