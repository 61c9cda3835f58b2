/*
 * Holds the app-wide settings returned by the server: the daily TTS limit, the coins rewarded per
 * ad play, the daily ad display cap and the global ad switch. The class implements Serializable,
 * and Gson fills it by the annotated keys. The three counts are ints and stay 0 when their key is
 * missing.
 */
package com.ixrovan.reader.business.http.globalconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalConfigInfo implements Serializable{
    /**
     * 每日最大TTS收听次数
     */
    @SerializedName("dailyMaxTtsTimes")
    private int mDailyMaxTtsTimes;

    /**
     * 每次播放广告奖励的金币数
     */
    @SerializedName("adOncePlayRewardCoinCount")
    private int mAdOncePlayRewardCoinCount;

    /**
     * 广告每日最大展示次数
     */
    @SerializedName("adDailyMaxDisplayTimes")
    private int mAdDailyMaxDisplayTimes;

    /**
     * 广告是否开启,全局开关
     */
    @SerializedName("adIsOpen")
    private String mAdIsOpen;

    public int getAdDailyMaxDisplayTimes() {
        return mAdDailyMaxDisplayTimes;
    }

    /**
     * IAdConfigConstant defines "0" as open and "1" as closed for this switch. Any other value
     * matches neither, including null when the key is absent.
     */
    public String getAdIsOpen() {
        return mAdIsOpen;
    }

    public int getAdOncePlayRewardCoinCount() {
        return mAdOncePlayRewardCoinCount;
    }

    public int getDailyMaxTtsTimes() {
        return mDailyMaxTtsTimes;
    }

    public void setAdDailyMaxDisplayTimes(int adDailyMaxDisplayTimes) {
        mAdDailyMaxDisplayTimes = adDailyMaxDisplayTimes;
    }

    public void setAdIsOpen(String adIsOpen) {
        mAdIsOpen = adIsOpen;
    }

    public void setAdOncePlayRewardCoinCount(int adOncePlayRewardCoinCount) {
        mAdOncePlayRewardCoinCount = adOncePlayRewardCoinCount;
    }

    public void setDailyMaxTtsTimes(int dailyMaxTtsTimes) {
        mDailyMaxTtsTimes = dailyMaxTtsTimes;
    }

}
