package ad;

import android.app.Application;

/**
 * Holds the application instance for the ad module.
 */
public class AdApplication {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static AdApplication instance = null;

    public Application application;

    public AdApplication(Application application) {
        this.application = application;
    }
}
