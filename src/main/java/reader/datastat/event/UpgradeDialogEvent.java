/*
 * Upgrade-prompt click event: both flags are always sent as the strings "true" or "false", false
 * when unset.
 */
package reader.datastat.event;

import java.util.Map;

//升级提醒弹框点击事件
public class UpgradeDialogEvent extends BaseEvent {
    public boolean clickUpgrade;
    public boolean clickCancel;

    @Override
    public void fillParams(Map<String, Object> params) {

        params.put("clickUpgrade", String.valueOf(clickUpgrade));
        params.put("clickCancel", String.valueOf(clickCancel));
    }
}
