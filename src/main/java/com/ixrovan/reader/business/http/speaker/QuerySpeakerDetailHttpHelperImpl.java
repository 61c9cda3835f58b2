/*
 * Requests one speaker's detail. setChildParams puts the page index and speaker id into the
 * SignatureHelper, and parseResult decodes the reply into a SpeakerResponse that holds a single
 * SpeakerInfo. The parameter holder is SpeakerDeleteParams, which carries both values.
 */
package com.ixrovan.reader.business.http.speaker;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QuerySpeakerDetailHttpHelperImpl extends BaseHttpHelper<SpeakerDeleteParams, SpeakerResponse> {
    private static final String TAG = "QuerySpeakerDetailHttpHelperImpl";

    @Override
    public SpeakerResponse parseResult(final String result) {
        final SpeakerResponse response = AppUtils.defaultGson.fromJson(result, SpeakerResponse.class);
        return response;
    }

    @Override
    public void setChildParams(final SignatureHelper helper, final SpeakerDeleteParams params) {
        // The page index becomes decimal text. getSpeakerId is passed without a check, so an unset
        // id reaches setParam as null.
        final String curPageIndex = String.valueOf(params.getCurPageIndex());
        ((SignatureHelperImpl) helper).setParam("curPageIndex", curPageIndex);
        ((SignatureHelperImpl) helper).setParam("speakerId", params.getSpeakerId());
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
