package com.app.reader.service.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors.
 */
public class AppExecutors {

    /** Runs file and database work off the main thread, one task at a time in order. */
    public static final Executor DISK_IO = Executors.newSingleThreadExecutor();
}
