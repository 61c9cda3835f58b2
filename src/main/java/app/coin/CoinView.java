/*
 * Callbacks through which the coin query reports its outcome: loading, no ads, watching allowed or
 * forbidden, raw watch info, or failure. getActivity supplies the activity that the request
 * callbacks are given.
 */
package app.coin;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.business.http.ad.UserSeeAdInfo;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;

public interface CoinView {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 回调返回广告配置
     */
    void onVideoAdInfo(final GlobalConfigInfo globalConfigInfo, UserSeeAdInfo userSeeAdInfo);

    /**
     * 没有广告
     */
    void onNoAd();

    /**
     * 允许看广告
     */
    void onAllowSeeAd(AdConfigInfo adConfigInfo, GlobalConfigInfo globalConfigInfo);

    /**
     * 查询失败
     */
    void onQueryFailed(String code, String msg);

    /**
     * 禁止继续看广告
     */
    void onForbidSeeAd();

    BaseActivity getActivity();
}
