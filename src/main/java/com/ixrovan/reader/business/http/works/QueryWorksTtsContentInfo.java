/*
 * Gson-mapped payload of a TTS content reply, holding the content text under ttsContent and the
 * works id under worksId. It implements Serializable so instances can go through Java
 * serialization.
 */
package com.ixrovan.reader.business.http.works;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryWorksTtsContentInfo implements Serializable {
    @SerializedName("ttsContent")
    private String mTtsContent;
    @SerializedName("worksId")
    private String mWorksId;

    public String getTtsContent() {
        return mTtsContent;
    }

    public String getWorksId() {
        return mWorksId;
    }

    public void setTtsContent(String ttsContent) {
        this.mTtsContent = ttsContent;
    }

    public void setWorksId(String worksId) {
        this.mWorksId = worksId;
    }
}
