/*
 * Records ad lifecycle events for one ad id in a map keyed by event name, so a repeated event
 * overwrites its entry instead of counting it.
 */
package ad.events;

import java.util.HashMap;
import java.util.Map;

public class AdEvents {
    public Map<String, Object> events;
    public String adId;
    public AdEvents(String adId) {
        this.adId = adId;
        this.events = new HashMap<String, Object>();
    }

    public void reportClick() {
        events.put("ad_clicked", "ad_clicked");
    }

    public void reportPullStart() {
        // The pull-start entry has a key that differs from its stored value; the other events
        // store the key itself.
        events.put("ad_pull_event", "ad_start_pull");
    }

    public void reportPullFailed() {
        events.put("ad_pull_failed", "ad_pull_failed");
    }

    public void reportPullSuccess() {
        events.put("ad_pull_success", "ad_pull_success");
    }

}
