/*
 * Process-wide user-info data layer. getInstance lazily creates one shared instance, and
 * requestUserInfo fetches the current user's details over HTTP using the locally stored user id,
 * saves the returned data and relays each stage to an optional listener. checkVip turns the
 * current date and an expiry timestamp into a VipStatus, and cancel stops the shared HTTP helper.
 */
package app.userinfo;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.userinfo.UserInfoHttpHelperImpl;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import app.log.Logger;
import app.settings2.AppUtils;
import request.ActivityListener;
import request.RequestListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 数据层接口实现
 */
public class UserInfoModelImpl implements UserInfoModel {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile UserInfoModel instance;

    /**
     * One helper is shared by every user of the singleton, so its cancel is shared by all callers.
     */
    public UserInfoHttpHelperImpl httpHelper = new UserInfoHttpHelperImpl();

    public static UserInfoModel getInstance() {
        if (instance == null) {
            synchronized (UserInfoModelImpl.class) {
                if (instance == null) {
                    instance = new UserInfoModelImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void cancel() {
        httpHelper.cancel();
    }

    public void requestUserInfo(final ActivityListener<UserInfoParams, LoginResponse> listener) {
        UserInfo localUserInfo = UserInfoManager.getUserInfo();
        // Without a stored user the method returns before requesting, and the listener receives no
        // callback at all.
        if (localUserInfo == null) {
            Logger.error("MyDataImpl", "reqUserInfo | read local user info is null, so return.");
            return;
        }

        long userId = localUserInfo.getUserId();
        UserInfoParams params = new UserInfoParams();
        params.setUserId(userId);
        // The page index is fixed at 1.
        params.setCurPageIndex(1);

        String url = "https://readerapi.example:9001/reader_api/user_detail";

        httpHelper.request(url, params, new RequestListener() {
            @Override
            public void onStart(Object data) {
                UserInfoParams params = (UserInfoParams) data;
                if (listener != null) {
                    listener.onStart(params);
                }
            }

            @Override
            public void onSuccess(Object result) {
                LoginResponse response = (LoginResponse) result;
                // The response data is saved locally before the listener is notified.
                UserInfoManager.saveUserInfo(response.getData());
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (listener != null) {
                    listener.onFailed(code, msg);
                }
            }
        });
    }

    /**
     * 检查vip是否到期
     *
     * @param dateString        当前日期
     * @param validTimeExpireRT 到期日期
     * @return VipStatus
     */
    public VipStatus checkVip(String dateString, long validTimeExpireRT) {
        // An expiry of zero or less yields vip false with remainingDays -1.
        if (validTimeExpireRT <= 0) {  //说明此用户从来没有开通过vip
            Logger.debug("MyDataImpl", "isVip | this user is never buy vip, so return");
            return new VipStatus(false, -1);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        try {
            // Throws on an unparsable or null dateString; the catch turns that into vip false, -1.
            long curTimestamp = sdf.parse(dateString).getTime();
            int betweenDays = AppUtils.getBetweenDays(curTimestamp, validTimeExpireRT);
            // vip is true only while the parsed time is strictly before the expiry; the day count
            // comes from AppUtils regardless.
            return new VipStatus(curTimestamp < validTimeExpireRT, betweenDays);
        } catch (Exception e) {
            Logger.errorWithThrowable("MyDataImpl", "isVip", e);
            return new VipStatus(false, -1);
        }
    }

    public static class VipStatus {
        public boolean vip;
        public int remainingDays;

        public VipStatus(boolean vip, int remainingDays) {
            this.vip = vip;
            this.remainingDays = remainingDays;
        }
    }
}
