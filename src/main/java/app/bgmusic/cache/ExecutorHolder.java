package app.bgmusic.cache;

import com.app.reader.service.executor.AppExecutors;
import reader.activity.listener.Cancelable;

import java.util.concurrent.Executor;

public class ExecutorHolder implements Cancelable {
    /**
     * Every holder shares the app's disk-IO executor; nothing here is per instance.
     */
    public static final Executor EXECUTOR = AppExecutors.DISK_IO;

    /**
     * The executor is shared, so a holder has nothing of its own to stop.
     */
    @Override
    public void cancel() {
    }
}
