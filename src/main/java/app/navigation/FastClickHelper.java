/*
 * Detects repeated clicks: isFastClick reports whether this call came within clickDuration
 * milliseconds of the previous one, and each call records its own time as the new reference.
 */
package app.navigation;

import app.log.Logger;

public class FastClickHelper {

    public long lastClickTime;

    public int clickDuration;

    public FastClickHelper(){
         this.clickDuration = 1000;
    }

    public boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        if (0 == lastClickTime) {
            Logger.debug("ClickBackHelper", "isFastClick | mPreFastClickTime == 0, so return false");
            lastClickTime = nowTime;
            return false;
        }

        long duration = nowTime - lastClickTime;
        Logger.debug("ClickBackHelper", "isFastClick | duration = " + duration + ", mPreClickTime = " + lastClickTime);

        // With the 1000 ms default, calls at 5000 and 5800 give 800 and return true; a next call
        // at 7000 gives 1200 and returns false.
        if (duration <= clickDuration) {
            Logger.debug("ClickBackHelper", "isFastClick | duration <= mClickDuration, so return false");
            lastClickTime = nowTime;
            return true;
        } else {
            Logger.debug("ClickBackHelper", "isFastClick | return true");
            lastClickTime = nowTime;
            return false;
        }
    }

}
