package app.image.provider;

import app.common.ui.widget.toast.util.ToastUtils;
import app.image.ImageLoader;

/**
 * Hands out the app's one image loader (the Glide loader that ToastUtils.getImageLoader creates).
 */
public class ImageLoaderProvider {

    public static ImageLoader getImageLoader() {
        return ToastUtils.getImageLoader();
    }
}
