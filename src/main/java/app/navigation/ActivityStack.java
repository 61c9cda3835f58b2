/*
 * Process-wide registry of activities keyed by a string tag, used to test whether a tagged screen
 * is open and to finish one or all of them. getInstance creates the single instance lazily with
 * double-checked locking, relying on the volatile field so other threads see a fully built
 * instance.
 */
package app.navigation;

import android.app.Activity;
import android.text.TextUtils;

import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class ActivityStack {

    public static volatile ActivityStack instance;
    public Map<String, Activity> activities = new HashMap<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Finishes every registered activity, then empties the map, so later isExist calls return
     * false.
     */
    public void clearAll() {
        Logger.debug("ActivityStack", "clearAll");
        for (Map.Entry<String, Activity> entry : activities.entrySet()) {
            Activity activity = entry.getValue();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
        Logger.debug("ActivityStack", "clearAll | size = " + activities.size());
    }

    public boolean isExist(String tag) {
        Logger.debug("ActivityStack", "isExist | tag = " + tag);
        if (TextUtils.isEmpty(tag)) {
            Logger.error("ActivityStack", "isExist | tag = null, so return.");
            return false;
        }
        Activity activity = activities.get(tag);
        return activity != null;
    }

    /**
     * An unknown tag leaves the map unchanged; a known one is finished before its entry is
     * removed.
     */
    public void removeActivity(String tag){
        Logger.debug("ActivityStack", "removeActivity | tag = " + tag);
        if (TextUtils.isEmpty(tag)) {
            Logger.error("ActivityStack", "removeActivity | tag = null, so return.");
            return;
        }
        Activity activity = activities.get(tag);
        if (activity != null) {
            activity.finish();
            activities.remove(tag);
        }
        Logger.debug("ActivityStack", "removeActivity | size = " + activities.size());
    }

}
