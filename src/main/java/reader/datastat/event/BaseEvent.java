/*
 * Base for analytics events: buildParams fills a map with a log timestamp and, when a user is
 * signed in, profile fields, then lets the subclass add its own keys through fillParams and
 * returns that same map. The map is a field kept across calls, so a second buildParams overwrites
 * keys but never removes ones set earlier.
 */
package reader.datastat.event;

import android.text.TextUtils;

import app.settings2.AppUtils;

import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseEvent {
    public Map<String, Object> params = new HashMap<>();

    public Map<String, Object> buildParams() {
        params.put("logTimestamp", AppUtils.formatDateTime(System.currentTimeMillis()));
        // With no user info only the timestamp is added and uid11 stays absent, so getUid returns
        // an empty string.
        if (UserInfoManager.getUserInfo() != null) {
            //User Info
            UserInfo userInfo = UserInfoManager.getUserInfo();
            params.put("uid11", String.valueOf(userInfo.getUserId()));
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                params.put("nickName", userInfo.getUserName());
            }
            if (!TextUtils.isEmpty(userInfo.getProvinceName())) {
                params.put("provinceName", userInfo.getProvinceName());
            }
            if (!TextUtils.isEmpty(userInfo.getCityName())) {
                params.put("cityName", userInfo.getCityName());
            }
            params.put("coinNumber", userInfo.getCoinNumber());
            if (!TextUtils.isEmpty(userInfo.getLoginWay())) {
                params.put("loginWay", userInfo.getLoginWay());
            }

            // Any exception from reading or formatting a timestamp is swallowed and that key is
            // simply left out.
            try {
                params.put("userLoginTimestamp", AppUtils.formatDateTime(userInfo.getUserLoginTimestamp()));
            } catch (Exception e) {
            }
            try {
                params.put("userRegisterTimestamp", AppUtils.formatDateTime(userInfo.getUserRegisterTimestamp()));
            } catch (Exception e) {
            }
        }
        // Runs after the user fields so subclasses can rely on getUid inside fillParams.
        fillParams(params);
        return params;
    }

    public abstract void fillParams(Map<String, Object> params);

    public String getUid() {
        return params.containsKey("uid11") ? (String) params.get("uid11") : "";
    }
}
