/*
 * Empties the resample folder under the storage root. When an activity is present, it then clears
 * the Glide disk cache and queues a Glide follow-up task on that activity's UI thread. Last, it
 * posts ShowTask to the main handler so the view learns the clear finished.
 */
package app.bgmusic.cache;

import android.app.Activity;

import app.file.FileUtils;
import app.task2.MainThreadHandler;
import app.image.glide.GlideClearTask;
import app.reader.storage.StoragePaths;

public class ClearCacheTask implements Runnable {

    public final CacheCallback callback;
    public final Activity activity;

    public ClearCacheTask(ExecutorHolder executorHolder, Activity activity, CacheCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {

        FileUtils.cleanDirectory(StoragePaths.rootDir + "/.local_bg_music_resample");

        Activity activity = this.activity;
        if (activity != null) {

            // clearing the image disk cache is only allowed off the main thread
            com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(activity);
            // On the main thread this throws after the resample folder is already emptied, so no
            // callback is posted.
            if (!com.bumptech.glide.util.Util.isOnBackgroundThread()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            glide.clearDiskCache();
            activity.runOnUiThread(new GlideClearTask(activity));

        }

        if (callback != null) {
            // A callback that is not a CallbackImpl fails this cast; a null callback skips
            // notification entirely.
            CallbackImpl callbackImpl = (CallbackImpl) callback;
            MainThreadHandler.getMainHandler().post(new ShowTask(callbackImpl));
        }
    }
}
