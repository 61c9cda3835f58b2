/*
 * Carries the number of TTS uses to add, on top of the user id inherited from UserTtsInfoParams;
 * Gson binds it to the ttsTimes key.
 */
package com.ixrovan.reader.business.http.userttsinfo;

import com.google.gson.annotations.SerializedName;

public class AddUserTtsTimesParams extends UserTtsInfoParams {

    @SerializedName("ttsTimes")
    private int mTtsTimes;

    public int getTtsTimes() {
        return mTtsTimes;
    }

    public void setTtsTimes(int ttsTimes) {
        this.mTtsTimes = ttsTimes;
    }
}
