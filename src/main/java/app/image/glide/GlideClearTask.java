package app.image.glide;

import android.app.Activity;

import c.c.a.t.f_2;
import c.c.a.t.i;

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
        c.c.a.c_2 glide = c.c.a.c_2.b(activity);
        i.a();
        ((f_2) glide.e).e(0);
        glide.d.b();
        glide.h.b();
    }


}
