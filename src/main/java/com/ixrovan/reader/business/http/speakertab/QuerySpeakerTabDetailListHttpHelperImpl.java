/*
 * Requests the speakers listed under one speaker tab, one page at a time. setChildParams adds the
 * tab id and the current page index to the SignatureHelper, and parseResult decodes the reply into
 * SpeakerListResponse from the speaker package.
 */
package com.ixrovan.reader.business.http.speakertab;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.speaker.SpeakerListResponse;

public class QuerySpeakerTabDetailListHttpHelperImpl extends BaseHttpHelper<SpeakerTabDetailListParams, SpeakerListResponse> {
    private static final String TAG = "QuerySpeakerTabDetailListHttpHelperImpl";

    @Override
    public SpeakerListResponse parseResult(final String result) {
        final SpeakerListResponse response = AppUtils.defaultGson.fromJson(result, SpeakerListResponse.class);
        return response;
    }

    @Override
    public void setChildParams(final SignatureHelper helper, final SpeakerTabDetailListParams params) {
        // The tab id is passed as is, while the page index becomes decimal text, so page 1 is sent
        // as "1". The helper must be a SignatureHelperImpl, or the cast throws ClassCastException.
        final String speakerTabId = params.getSpeakerTabId();
        ((SignatureHelperImpl) helper).setParam("speakerTabId", speakerTabId);
        ((SignatureHelperImpl) helper).setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
