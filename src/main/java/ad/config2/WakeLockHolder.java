/*
 * Creates a screen-bright wake lock from the application's PowerManager at construction. The lock
 * is not acquired here, and this constructor does not assign the static instance field.
 */
package ad.config2;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

public class WakeLockHolder {
    public static WakeLockHolder instance;
    public PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;

    public WakeLockHolder(Application app) {
        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        this.powerManager = powerManager;
        this.wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "com_example_reader:BackLight");
    }
}
