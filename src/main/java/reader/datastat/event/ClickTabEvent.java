/*
 * Tab click event: the tab name is added only when non-empty, while the click count is always
 * added, 0 if never set.
 */
package reader.datastat.event;

import android.text.TextUtils;

import java.util.Map;

//点击
public class ClickTabEvent extends BaseEvent {
    public String clickTabName;
    public int clickNumber;

    @Override
    public void fillParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(clickTabName)) {
            params.put("clickTabName", clickTabName);
        }
        params.put("clickNumber", clickNumber);

    }
}
