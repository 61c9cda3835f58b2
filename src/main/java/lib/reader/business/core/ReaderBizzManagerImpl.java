package lib.reader.business.core;

import android.app.Application;

/**
 * Process-wide business manager of the main process; SplashActivity creates it once.
 */
public class ReaderBizzManagerImpl {
    public static ReaderBizzManagerImpl instance;

    public final Application application;

    public ReaderBizzManagerImpl(Application application) {
        this.application = application;
    }
}
