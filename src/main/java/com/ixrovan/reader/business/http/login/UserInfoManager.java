/*
 * Keeps the logged-in user in the "Reader_PREFERENCE_v1" settings. saveUserInfo writes a UserInfo
 * as JSON under one key, getUserInfo reads it back and delUserInfo removes it. The user number is
 * kept as a plain string under a second key.
 */
package com.ixrovan.reader.business.http.login;

import android.text.TextUtils;

import app.log.Logger;
import app.settings.SettingManager;
import app.settings2.AppUtils;

/**
 * 用户信息管理
 */
public class UserInfoManager {

    private static final String TAG = "UserInfoManager";

    /**
     * 删除用户信息
     */
    public static void delUserInfo() {
        SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.remove("key_my_info");
    }


    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        // The empty default means nothing is saved yet, and that returns null before any parsing.
        String settingInfo = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getString("key_my_info", "");
        UserInfo myInfo = null;
        if (TextUtils.isEmpty(settingInfo)) {
            return null;
        }
        try {
            myInfo = AppUtils.defaultGson.fromJson(settingInfo, UserInfo.class);
        } catch (Exception e) {
            // Corrupt JSON is logged and yields null, the same result as having no saved record.
            Logger.errorWithThrowable(TAG, "getUserInfo", e);
        }
        return myInfo;
    }


    /**
     * 获取用户的号码
     */
    public static String getUserNumber() {
        return SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getString("key_user_number", "");
    }


    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // A null argument leaves any stored record untouched rather than clearing it.
        if (null == userInfo) {
            return;
        }
        SettingManager settingManager = SettingManager.getInstance("Reader_PREFERENCE_v1");
        String json = AppUtils.defaultGson.toJson(userInfo);
        settingManager.delegate.putString("key_my_info", json);
    }


    /**
     * 设置用户的号码
     */
    public static void setUserNumber(String number) {
        SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putString("key_user_number", number);
    }
}
