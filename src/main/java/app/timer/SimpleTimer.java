/*
 * Holds a java.util.Timer and a cancelled flag that TimeoutTask checks, so cancel also stops a
 * task that has not yet read the flag.
 */
package app.timer;

import app.log.Logger;

import java.util.Timer;

public class SimpleTimer {

    public Timer timer;
    public boolean cancelled;

    public void cancel() {
        Logger.debug("SimpleTimer", "cancel | timer cancel.");
        this.cancelled = true;
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception ignore) {
        }
    }

    public interface TimeoutListener {
    }
}
