/*
 * Starts the two-stage coin query. First the reward-video ad config is requested; when it loads,
 * the global config is requested with a CoinGlobalConfigCallback that makes the final decision.
 * Both callbacks are wrapped in MainThread callbacks given the view's activity. Each helper
 * returned is stored in coinQuery, so cancelling it stops whichever request is in flight.
 * Constructing the presenter also resets the gain-coin flag in preferences to false.
 */
package app.coin;

import ad.config.AdConfigCallback;
import ad.config.AdConfigHelper;
import ad.config.MainThreadAdConfigCallback;
import ad.config.MainThreadGlobalConfigCallback;
import app.log.Logger;
import app.settings.SettingManager;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.business.http.globalconfig.IAdConfigConstant;

/**
 * 获取金币
 */
public class CoinPresenter {

    public final CoinView view;

    public final CoinQueryTask coinQuery;

    public CoinPresenter(CoinView view) {
        this.view = view;
        coinQuery = new CoinQueryTask();
        // 重置领取金币标记
        SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putBoolean("key_gain_coin", false);
    }

    /**
     * A failed ad-config request is reported as onNoAd, not as a query failure, unlike failures in
     * the later stage.
     */
    public final void query(final boolean isJump) {
        Logger.debug("GetCoinPresenterImpl", "doQuery | isJump = " + isJump);
        coinQuery.adConfigHelper = AdConfigHelper.getInstance()
                .requestAdConfig(IAdConfigConstant.AD_TYPE_REWARD_VIDEO, new MainThreadAdConfigCallback(
                        view.getActivity(), new AdConfigCallback() {
                    @Override
                    public void onConfigStart(String codeId) {
                        view.showLoading();
                    }

                    @Override
                    public void onConfigLoaded(String codeId, AdConfigInfo adConfigInfo, String cachedData) {

                        coinQuery.globalConfigHelper = AdConfigHelper.getInstance().requestGlobalConfig(
                                new MainThreadGlobalConfigCallback(
                                        view.getActivity(), new CoinGlobalConfigCallback(
                                        CoinPresenter.this, isJump, adConfigInfo)));
                    }

                    @Override
                    public void onConfigFailed(String codeId, String code, String msg) {
                        Logger.debug("GetCoinPresenterImpl", "doQuery | onFailed query ad config, code = " + code + ", msg = " + msg);
                        view.onNoAd();
                    }
                }));
    }
}
