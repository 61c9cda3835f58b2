/*
 * Holds one user's TTS usage figures as Gson reads them from the data object of a
 * UserTtsInfoResponse. @SerializedName binds each field to its JSON key, and Serializable lets the
 * whole object pass through Java serialization.
 */
package com.ixrovan.reader.business.http.userttsinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>用户的TTS相关信息</p>
 */
public class UserTtsInfo implements Serializable {

    /**
     * 用户id
     */
    @SerializedName("userId")
    private long mUserId;

    /**
     * 日TTS朗读次数
     */
    @SerializedName("dailyTtsTimes")
    private int mDailyTtsTimes;

    /**
     * TTS朗读总次数
     */
    @SerializedName("totalTtsTimes")
    private long mTotalTtsTimes;

    /**
     * 用户当前的时间戳
     */
    @SerializedName("curTimestamp")
    private long mCurTimestamp;

    /**
     * 用户是否在黑名单中
     */
    @SerializedName("isBlackList")
    private short mIsBlackList;

    /**
     * 日最大TTS朗读总次数
     */
    @SerializedName("dailyMaxTtsTimes")
    private int mDailyMaxTtsTimes;

    public long getUserId() {
        return mUserId;
    }

    /**
     * The setters serve code that builds an instance by hand, since Gson writes the annotated
     * fields directly when parsing.
     */
    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public int getDailyTtsTimes() {
        return mDailyTtsTimes;
    }

    public void setDailyTtsTimes(int dailyTtsTimes) {
        this.mDailyTtsTimes = dailyTtsTimes;
    }

    /**
     * The total is a long while the daily counts are ints, so the total can hold values beyond the
     * int range.
     */
    public long getTotalTtsTimes() {
        return mTotalTtsTimes;
    }

    public void setTotalTtsTimes(long totalTtsTimes) {
        this.mTotalTtsTimes = totalTtsTimes;
    }

    public long getCurTimestamp() {
        return mCurTimestamp;
    }

    public void setCurTimestamp(long curTimestamp) {
        this.mCurTimestamp = curTimestamp;
    }

    /**
     * Returns the raw short from the JSON rather than a boolean, so callers decide which numbers
     * mean listed.
     */
    public short getIsBlackList() {
        return mIsBlackList;
    }

    public void setIsBlackList(short isBlackList) {
        this.mIsBlackList = isBlackList;
    }

    public int getDailyMaxTtsTimes() {
        return mDailyMaxTtsTimes;
    }

    public void setDailyMaxTtsTimes(int dailyMaxTtsTimes) {
        this.mDailyMaxTtsTimes = dailyMaxTtsTimes;
    }
}
