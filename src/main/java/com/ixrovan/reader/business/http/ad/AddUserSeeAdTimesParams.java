/*
 * Request parameters for reporting ad views. The user id comes from UserTtsInfoParams, which the
 * helper reads through getUserId, and this class adds the seeAdTimes count.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.userttsinfo.UserTtsInfoParams;

public class AddUserSeeAdTimesParams extends UserTtsInfoParams {
    /**
     * Left at 0 when never set, so the helper then sends "0".
     */
    @SerializedName("seeAdTimes")
    private int mSeeAdTimes;

    public int getSeeAdTimes() {
        return mSeeAdTimes;
    }

    public void setSeeAdTimes(int seeAdTimes) {
        mSeeAdTimes = seeAdTimes;
    }
}
