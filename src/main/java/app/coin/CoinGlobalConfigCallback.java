/*
 * Second stage of the coin query, run once the global config arrives. If ads are not switched off,
 * it asks the server how often the logged-in user has watched ads and reports the outcome to the
 * CoinView. When isJump is set it either allows or forbids watching based on the daily count;
 * otherwise it passes the watch info on as is. A closed or missing config leads to onNoAd, and
 * failures, including having no logged-in user, lead to onQueryFailed. The request goes through
 * the presenter's CoinQueryTask helper, so cancelling that task also covers it.
 */
package app.coin;

import app.log.Logger;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.business.http.ad.UserSeeAdInfo;
import com.ixrovan.reader.business.http.ad.UserSeeAdInfoResponse;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.userttsinfo.UserTtsInfoParams;
import ad.config.GlobalConfigCallback;
import request.ActivityListener;
import request.RequestListener;
import com.ixrovan.reader.business.http.globalconfig.IAdConfigConstant;

public class CoinGlobalConfigCallback implements GlobalConfigCallback {

    public final CoinPresenter presenter;

    /**
     * Selects between the allow-or-forbid decision and handing the raw watch info to the view.
     */
    public final boolean isJump;
    /**
     * Ad config from the first stage, passed unchanged to onAllowSeeAd.
     */
    public final AdConfigInfo adConfigInfo;

    public CoinGlobalConfigCallback(CoinPresenter presenter, boolean isJump, AdConfigInfo adConfigInfo) {
        this.presenter = presenter;
        this.isJump = isJump;
        this.adConfigInfo = adConfigInfo;
    }

    @Override
    public void onGlobalConfigLoaded(final GlobalConfigInfo globalConfigInfo, String cache) {
        Logger.debug("GetCoinPresenterImpl", "doQuery | onSuccess global config");

        // 如果广告开启，则调用请求是否可以看广告
        if (globalConfigInfo != null && !IAdConfigConstant.AD_CONFIG_CLOSE.equals(globalConfigInfo.getAdIsOpen())) {
            ActivityListener userSeeAdListener = new ActivityListener<>(
                    presenter.view.getActivity(), new RequestListener() {
                @Override
                public void onStart(Object params) {
                }

                @Override
                public void onSuccess(Object o) {
                    UserSeeAdInfoResponse response = (UserSeeAdInfoResponse) o;
                    Logger.debug("GetCoinPresenterImpl", "doQuery | onSuccess user see ad info");
                    UserSeeAdInfo userSeeAdInfo = response.getData();
                    // 如果是点击跳广告
                    if (isJump) {
                        // Missing watch info does not block the user; it is treated as allowed.
                        if (userSeeAdInfo == null) {
                            Logger.debug("GetCoinPresenterImpl", "doQuery | onAllowSeeAd, but userSeeAdInfo == null");
                            presenter.view.onAllowSeeAd(adConfigInfo, globalConfigInfo);
                        } else {
                            // 超最大允许次数，则禁止观看
                            if (userSeeAdInfo.getDailySeeTimes() >= userSeeAdInfo.getDailyMaxSeeTimes()) {
                                Logger.debug("GetCoinPresenterImpl", "doQuery | onForbidSeeAd");
                                presenter.view.onForbidSeeAd();
                            } else {
                                // 否则允许观看
                                Logger.debug("GetCoinPresenterImpl", "doQuery | onAllowSeeAd");
                                presenter.view.onAllowSeeAd(adConfigInfo, globalConfigInfo);
                            }
                        }
                    } else {
                        // 如果是点击广告显示图标，则回调给主界面
                        Logger.debug("GetCoinPresenterImpl", "doQuery | onVideoAdInfo");
                        // userSeeAdInfo may be null here; the view receives it as is.
                        presenter.view.onVideoAdInfo(globalConfigInfo, userSeeAdInfo);
                    }
                }

                @Override
                public void onFailed(String code, String msg) {
                    Logger.debug("GetCoinPresenterImpl", "doQuery | onFailed user see ad, code = " + code + ", msg = " + msg);
                    presenter.view.onQueryFailed(code, msg);
                }
            });
            UserInfo userInfo = UserInfoManager.getUserInfo();
            if (userInfo == null) {
                // Without a user id no request is sent. The failure is reported through the same
                // listener used for server errors.
                userSeeAdListener.onFailed("user not login", "user not login");
            } else {
                UserTtsInfoParams params = new UserTtsInfoParams();
                params.setUserId(userInfo.getUserId());
                presenter.coinQuery.userSeeAdHelper.request(
                        "https://api.example:9001/reader_api/query_user_see_ad_info", params, userSeeAdListener);
            }
        } else {
            Logger.debug("GetCoinPresenterImpl", "doQuery | onNoAd");
            presenter.view.onNoAd();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        Logger.debug("GetCoinPresenterImpl", "doQuery | onFailed global config, code = " + code + ", msg = " + msg);
        presenter.view.onQueryFailed(code, msg);
    }

    @Override
    public void onStart() {
        Logger.debug("GetCoinPresenterImpl", "doQuery | onStart");
        presenter.view.showLoading();
    }
}
