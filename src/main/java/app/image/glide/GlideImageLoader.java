package app.image.glide;

import android.app.Activity;
import android.widget.ImageView;

import app.image.ImageLoader;
import c.c.a.i;
import c.c.a.n.r.c.k;

public class GlideImageLoader implements ImageLoader {

    public static GlideImageLoader instance;

    /**
     * Resource variant of loadUrlImage; applies the same options built from a new k.
     */
    public void loadResourceImage(Activity activity, int resourceId, int errorPlaceholderResId, ImageView target) {
        ((i) c.c.a.c_2.d(activity).m(resourceId).p(errorPlaceholderResId)).z_2(c.c.a.r.e_2.y(new k())).D(target);
    }

    /**
     * Same chain as loadUrlImage, minus the z_2 options step.
     */
    public void loadUrlImageRaw(Activity activity, String url, int errorPlaceholderResId, ImageView target) {
        ((i) c.c.a.c_2.d(activity).n(url).p(errorPlaceholderResId)).D(target);
    }

    public void loadUrlImage(Activity activity, String url, int errorPlaceholderResId, ImageView target) {
        ((i) c.c.a.c_2.d(activity).n(url).p(errorPlaceholderResId)).z_2(c.c.a.r.e_2.y(new k())).D(target);
    }
}
