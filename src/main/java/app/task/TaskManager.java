/*
 * Offers a shared entry point for running tasks: a public static instance slot and a public
 * Executor field, both read and set by code that uses the class.
 */
package app.task;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * @ClassName: TaskManager
 */
public class TaskManager {
    /**
     * Silences the lint warning about a static field that may hold objects tied to a Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static TaskManager instance;
    public Executor executor;


    public TaskManager() {
        new Handler(Looper.getMainLooper());
        new HashMap<>();
    }



}
