/*
 * Loads an image into an ImageView with Glide, tied to the given Activity, and shows the given
 * drawable while the load runs.
 */
package app.image.glide;

import android.app.Activity;
import android.widget.ImageView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {

    /**
     * Public static field that this class never assigns, so it stays null until other code sets
     * it.
     */
    public static GlideImageLoader instance;

    /**
     * Resource variant of loadUrlImage; applies the same circle-crop options.
     */
    public void loadResourceImage(Activity activity, int resourceId, int errorPlaceholderResId, ImageView target) {
        // The bitmap transformation draws the resource cropped to a circle.
        Glide.with(activity).load(resourceId).placeholder(errorPlaceholderResId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(target);
    }

    /**
     * Same chain as loadUrlImage, minus the circle-crop options step.
     */
    public void loadUrlImageRaw(Activity activity, String url, int errorPlaceholderResId, ImageView target) {
        // errorPlaceholderResId goes to placeholder(), so it shows during loading, not only on
        // failure.
        Glide.with(activity).load(url).placeholder(errorPlaceholderResId).into(target);
    }

    public void loadUrlImage(Activity activity, String url, int errorPlaceholderResId, ImageView target) {
        // Glide accepts a String model as a URL, file path or URI.
        Glide.with(activity).load(url).placeholder(errorPlaceholderResId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(target);
    }
}
