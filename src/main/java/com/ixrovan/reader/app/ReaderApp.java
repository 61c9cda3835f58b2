/*
 * Sets up the application. onCreate opens the shared preferences under a fixed name, and
 * attachBaseContext installs MultiDex. The heavier set-up sits in the static init, reached through
 * initMainProcess: it builds the statistics, task and wake-lock singletons, points the task
 * manager at the ad module's executor, and then initialises storage paths, downloads, the play
 * manager and the statistics delegate. The static initialized flag, read and written inside the
 * synchronized init, makes later calls return at once.
 */
package com.ixrovan.reader.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.log.Logger;
import app.settings.SettingManager;
import app.task.TaskManager;
import ad.AdApplication;
import ad.config2.AdOpenChecker;
import ad.config2.WakeLockHolder;
import app.reader.download.FileDownloadManagerImpl;
import reader.datastat.DataStatManager;
import app.reader.storage.StoragePaths;
import app.player.PlayManager;

public class ReaderApp extends MultiDexApplication {
    /**
     * Set only by init. Because init is static synchronized, the check and set happen under one
     * class lock.
     */
    public static boolean initialized;

    synchronized public static void init(Application application) {
        if (initialized) {
            Logger.debug("ReaderApp", "init | app already is init, so return.");
            return;
        }
        Logger.debug("ReaderApp", "init | app init");

        // Double-checked creation, so a singleton that other code has already built is reused and
        // not replaced. It must exist before the delegate calls at the end of init.
        if (DataStatManager.instance == null) {
            synchronized (DataStatManager.class) {
                if (DataStatManager.instance == null) {
                    DataStatManager.instance = new DataStatManager(application);
                }
            }
        }
        if (TaskManager.instance == null) {
            synchronized (TaskManager.class) {
                if (TaskManager.instance == null) {
                    TaskManager.instance = new TaskManager();
                }
            }
        }
        // Task manager work runs on the ad module's executor.
        TaskManager.instance.executor = AdOpenChecker.executor;
        // The flag is set before the remaining steps, so a second call returns at the top even if
        // one of the steps below threw.
        initialized = true;

        if (WakeLockHolder.instance == null) {
            synchronized (WakeLockHolder.class) {
                if (WakeLockHolder.instance == null) {
                    WakeLockHolder.instance = new WakeLockHolder(application);
                }
            }
        }
        StoragePaths.init(application);
        FileDownloadManagerImpl.init(application);
        PlayManager.getInstance(application);

        // preInit runs before config, and both run only after storage, downloads and the play
        // manager are set up.
        DataStatManager.instance.delegate.preInit();
        DataStatManager.instance.delegate.config();
    }

    /**
     * Set-up of the main process once the user policy is accepted: the ad module's application
     * holder, then the shared singletons of init.
     */
    public static void initMainProcess(Application application) {
        AdApplication.instance = new AdApplication(application);
        init(application);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached and before onCreate runs.
        MultiDex.install(base);
    }


    /**
     * Only the preferences are opened here. init is not called from onCreate, so the singletons
     * exist only once initMainProcess or init has run.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onCreate() {
        super.onCreate();
        SettingManager.init(ReaderApp.this, "Reader_PREFERENCE_v1");
    }
}
