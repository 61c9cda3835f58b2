/*
 * Fetches the list of speaker tabs and decodes the reply into a SpeakerTabTypeListResponse with
 * AppUtils.defaultGson.
 */
package com.ixrovan.reader.business.http.speakertab;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

public class QuerySpeakerTabTypeListHttpHelperImpl extends BaseHttpHelper<BaseParams, SpeakerTabTypeListResponse> {
	private static final String TAG = "QuerySpeakerTabTypeListHttpHelperImpl";

	@Override
	public SpeakerTabTypeListResponse parseResult(final String result) {
		final SpeakerTabTypeListResponse response = AppUtils.defaultGson.fromJson(result,
				SpeakerTabTypeListResponse.class);
		return response;
	}

	/**
	 * Adds nothing, because this request sends no parameters of its own; that is why it takes
	 * plain BaseParams.
	 */
	@Override
	public void setChildParams(final SignatureHelper helper, final BaseParams params) {
	}

	@Override
	public String getTag() {
		return TAG;
	}

}
