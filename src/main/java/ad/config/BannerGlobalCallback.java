/*
 * Runs when the global config arrives for a banner. For a logged-in user it refreshes the stored
 * profile with a user-detail request, then skips the ad when isVip finds the VIP period still
 * covers the response timestamp. Guests and non-VIP users go on to request the banner ad config.
 * This object is handed to BannerConfigCallback, which reads the activity and container from it.
 * Start and failure of the global request do nothing, so when the global fetch fails no banner is
 * requested.
 */
package ad.config;

import android.app.Activity;
import android.view.ViewGroup;

import app.log.Logger;
import request.RequestListener;
import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.userinfo.UserInfoHttpHelperImpl;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;
import com.ixrovan.reader.business.http.globalconfig.IAdConfigConstant;

public class BannerGlobalCallback implements GlobalConfigCallback {

    public final AdConfigHelper adConfigHelper;
    public final Activity activity;
    public final ViewGroup group;

    public BannerGlobalCallback(AdConfigHelper adConfigHelper, Activity activity, ViewGroup container) {
        this.adConfigHelper = adConfigHelper;
        this.activity = activity;
        this.group = container;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onGlobalConfigLoaded(GlobalConfigInfo globalConfigInfo, String timestamp) {

        /// 判断是否需要展示
        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Without a stored user there is no VIP check, so guests always reach the ad-config
        // request.
        if (userInfo != null) {
            BaseHttpHelper<UserInfoParams, LoginResponse> helper =
                    new UserInfoHttpHelperImpl();
            UserInfoParams params = new UserInfoParams();
            params.setUserId(userInfo.getUserId());
            params.setCurPageIndex(1);
            // The request uses syncRequest, and the stored user is read again right after it. The
            // VIP check therefore sees the refreshed profile whenever the response has been saved.
            helper.syncRequest("https://readerapi.example:9001/reader_api/user_detail",
                    params, new RequestListener() {
                        @Override
                        public void onStart(Object o) {
                            UserInfoParams params = (UserInfoParams) o;
                        }

                        @Override
                        public void onSuccess(Object o) {
                            LoginResponse response = (LoginResponse) o;
                            // On success, the returned user data replaces the stored profile.
                            // Failures are silent and leave the previous profile in place.
                            UserInfoManager.saveUserInfo(response.getData());
                        }

                        @Override
                        public void onFailed(String code, String msg) {}
                    });

            userInfo = UserInfoManager.getUserInfo();
            // The timestamp from the global config response is compared with the user's VIP
            // expiry.
            if (AdConfigHelper.isVip(adConfigHelper, timestamp, userInfo.getVipExpirationTime())) {
                Logger.debug("AdConfigHelper", "showBannerAd | user is vip, so return.");
                return;
            }
        }

        /// 获取配置信息
        adConfigHelper.requestAdConfig(IAdConfigConstant.AD_TYPE_BANNER, new BannerConfigCallback(this));
    }

    @Override
    public void onFailed(final String code, final String msg) {
    }
}
