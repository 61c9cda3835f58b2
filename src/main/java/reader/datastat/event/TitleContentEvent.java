/*
 * Title and content event; the title is added when non-empty, and content is prefixed with the
 * user id.
 */
package reader.datastat.event;

import android.text.TextUtils;

import app.settings2.AppUtils;

import java.util.Map;

public class TitleContentEvent extends BaseEvent {
    public String title;
    public String content;

    @Override
    public void fillParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            // For uid 42 and content "hi" this passes "42_hi"; with no signed-in user it passes
            // "_hi".
            AppUtils.putLongText("content", getUid() + "_" + content, params);
        }
    }
}
