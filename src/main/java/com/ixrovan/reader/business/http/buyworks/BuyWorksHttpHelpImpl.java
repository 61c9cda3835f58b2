/*
 * Sends a work purchase. setChildParams turns every field of a BuyWorksParams into text and adds
 * it to the signed request under the same key the field's @SerializedName uses. parseResult then
 * reads the reply into a BuyWorksResponse holding the order and work ids. Numbers are converted
 * with String.valueOf, while most String fields are passed as they are. Renaming a key in only one
 * of the two places makes the request and the params class disagree.
 */
package com.ixrovan.reader.business.http.buyworks;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 购买作品
 */
public class BuyWorksHttpHelpImpl extends BaseHttpHelper<BuyWorksParams, BuyWorksResponse> {
    private static final String TAG = "BuyWorksHttpHelpImpl";

    @Override
    public BuyWorksResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, BuyWorksResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, BuyWorksParams param) {
        // Primitive values never come out null: an unset userId of 0 is sent as "0", and
        // speakerSex, a short, gives plain digits too, so 1 becomes "1".
        String userId = String.valueOf(param.getUserId());

        String speakerSex = String.valueOf(param.getSpeakerSex());
        String speechSpeed = String.valueOf(param.getSpeechSpeed());
        String speechIntonation = String.valueOf(param.getSpeechIntonation());
        String speakerVolume = String.valueOf(param.getSpeakerVolume());
        String bgMusicVolume = String.valueOf(param.getBgMusicVolume());
        String fileSize = String.valueOf(param.getFileSize());
        // Unlike the other String fields, the md5 goes through String.valueOf, so a null md5 is
        // sent as the text "null" rather than as null.
        String fileMd5 = String.valueOf(param.getFileMd5());
        String playDuration = String.valueOf(param.getPlayDuration());
        String coinConsumeNumber = String.valueOf(param.getCoinConsumeNumber());
        String curPageIndex = String.valueOf(param.getCurPageIndex());
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("userId", userId);
        helper.setParam("bgMusicId", param.getBgMusicId());
        helper.setParam("bgMusicName", param.getBgMusicName());
        helper.setParam("speakerId", param.getSpeakerId());
        helper.setParam("speakerName", param.getSpeakerName());
        helper.setParam("speakerSex", speakerSex);
        helper.setParam("speechSpeed", speechSpeed);
        helper.setParam("speechIntonation", speechIntonation);
        helper.setParam("speakerVolume", speakerVolume);
        helper.setParam("bgMusicVolume", bgMusicVolume);
        helper.setParam("ttsContent", param.getTtsContent());
        helper.setParam("worksImgUri", param.getWorksImgUri());
        helper.setParam("worksResUri", param.getWorksResUri());
        helper.setParam("fileSize", fileSize);
        helper.setParam("fileMd5", fileMd5);
        helper.setParam("playDuration", playDuration);
        helper.setParam("coinConsumeNumber", coinConsumeNumber);
        helper.setParam("curPageIndex", curPageIndex);
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
