/*
 * Holds the common reply fields each parsed response exposes; BaseHttpHelper reads only code and
 * message, treating a code equal to ErrorCodes.SUCCESS as success and passing any other code and
 * message to onFailed.
 */
package com.ixrovan.reader.business.http;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("code")
    private String mCode;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private String mSuccess;
    @SerializedName("timestamp")
    private String mTimestamp;

    /**
     * A null code, as when the reply omits it, counts as failure.
     */
    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getSuccess() {
        return mSuccess;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setSuccess(String success) {
        this.mSuccess = success;
    }

    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

}
