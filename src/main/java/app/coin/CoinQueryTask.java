/*
 * Holds the three HTTP helpers used by a coin query so they can be cancelled together. The
 * user-see-ad helper is created up front. The two config helpers are assigned by
 * CoinPresenter.query only as those requests start, which is why cancel checks them for null.
 */
package app.coin;

import reader.activity.listener.Cancelable;

import com.ixrovan.reader.business.http.ad.QueryAdConfigHttpHelperImpl;
import com.ixrovan.reader.business.http.ad.QueryUserSeeAdInfoHttpHelperImpl;
import com.ixrovan.reader.business.http.globalconfig.QueryGlobalConfigInfoHttpHelperImpl;

/**
 * 查询金币任务
 */
public class CoinQueryTask implements Cancelable {

    /**
     * 拉取是否允许观看广告的请求
     */
    public final QueryUserSeeAdInfoHttpHelperImpl userSeeAdHelper;

    /**
     * 拉取广告配置的请求
     */
    public QueryAdConfigHttpHelperImpl adConfigHelper;
    /**
     * 拉取全局配置的请求
     */
    public QueryGlobalConfigInfoHttpHelperImpl globalConfigHelper;

    public CoinQueryTask() {
        userSeeAdHelper = new QueryUserSeeAdInfoHttpHelperImpl();
    }

    @Override
    public void cancel() {
        if (globalConfigHelper != null) {
            globalConfigHelper.cancel();
        }
        if (adConfigHelper != null) {
            adConfigHelper.cancel();
        }
        userSeeAdHelper.cancel();
    }
}
