/*
 * Holds a bucket name and an object name, which Gson fills from the JSON keys bucketName and
 * objectName through the annotations, with plain getters and setters.
 */
package com.ixrovan.reader.business.aliyunoss;

import com.google.gson.annotations.SerializedName;

public class OssInfo {
    @SerializedName("bucketName")
    private String mBucketName;
    @SerializedName("objectName")
    private String mObjectName;

    public String getBucketName() {
        return mBucketName;
    }

    public String getObjectName() {
        return mObjectName;
    }

    public void setBucketName(String bucketName) {
        this.mBucketName = bucketName;
    }

    public void setObjectName(String objectName) {
        this.mObjectName = objectName;
    }
}
