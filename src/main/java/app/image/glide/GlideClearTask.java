package app.image.glide;

import android.app.Activity;

import com.bumptech.glide.Glide;

/**
 * The activity is used only as the argument for the lookup in run().
 */
public class GlideClearTask implements Runnable {

    public final Activity activity;


    public GlideClearTask(Activity activity) {
        this.activity = activity;
    }


    // Empties the in-memory caches held by the image library.
    @Override
    public void run() {
        Glide glide = Glide.get(activity);
        glide.clearMemory();
    }


}
