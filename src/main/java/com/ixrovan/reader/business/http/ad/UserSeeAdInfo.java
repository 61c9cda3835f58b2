/*
 * Server snapshot of one user's ad-viewing counters, read from the data object of
 * UserSeeAdInfoResponse. dailySeeTimes and dailyMaxSeeTimes together bound today's viewing: 3 seen
 * against a maximum of 5 leaves 2, but this class does no such arithmetic itself.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSeeAdInfo implements Serializable {
    /**
     * Any key missing from the JSON leaves its field at 0.
     */
    @SerializedName("userId")
    private long mUserId;

    @SerializedName("totalSeeTimes")
    private long mTotalSeeTimes; // 总共的看广告次数

    /**
     * An int, while the total count is a long.
     */
    @SerializedName("dailySeeTimes")
    private int mDailySeeTimes; // 每天已经看广告次数

    @SerializedName("dailyMaxSeeTimes")
    private int mDailyMaxSeeTimes; // 每天看广告最大次数

    /**
     * Taken as sent in the server reply; nothing here converts or checks it.
     */
    @SerializedName("curTimestamp")
    private long mCurTimestamp;

    public long getCurTimestamp() {
        return mCurTimestamp;
    }

    public int getDailyMaxSeeTimes() {
        return mDailyMaxSeeTimes;
    }

    public int getDailySeeTimes() {
        return mDailySeeTimes;
    }

    public long getTotalSeeTimes() {
        return mTotalSeeTimes;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCurTimestamp(long curTimestamp) {
        mCurTimestamp = curTimestamp;
    }

    public void setDailyMaxSeeTimes(int dailyMaxSeeTimes) {
        mDailyMaxSeeTimes = dailyMaxSeeTimes;
    }

    public void setDailySeeTimes(int dailySeeTimes) {
        mDailySeeTimes = dailySeeTimes;
    }

    public void setTotalSeeTimes(long totalSeeTimes) {
        mTotalSeeTimes = totalSeeTimes;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
