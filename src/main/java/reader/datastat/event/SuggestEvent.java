/*
 * Feedback event: the phone is added when non-empty, and non-empty feedback text goes through
 * AppUtils.putLongText under suggestContent instead of a plain put.
 */
package reader.datastat.event;

import android.text.TextUtils;

import app.settings2.AppUtils;

import java.util.Map;

public class SuggestEvent extends BaseEvent {
    public String phone;
    public String suggestContent;


    @Override
    public void fillParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(suggestContent)) {
            AppUtils.putLongText("suggestContent",  suggestContent, params);
        }
    }
}
