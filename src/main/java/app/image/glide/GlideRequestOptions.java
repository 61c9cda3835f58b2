/*
 * Glide RequestOptions whose option methods are narrowed to return GlideRequestOptions, so a chain
 * of option calls keeps this type. Each override calls the base method and casts the result. The
 * casts hold because the base returns this instance, or a clone of it with the same runtime class.
 * GlideRequestManager.setRequestOptions stores options only in this type: it converts any other
 * RequestOptions through a new instance and applyOptions.
 */
package app.image.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose overrides return this type instead of the base options type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Values set in other replace the ones held here; values other leaves unset keep their
        // current setting here.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // After this call, each later option call works on a clone and leaves this instance as it
        // is.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // super.clone() keeps the runtime class, so the copy is a GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> type) {
        // type is the class to decode into, for example Bitmap.class.
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy value) {
        return (GlideRequestOptions) super.downsample(value);
    }

    @Override
    @NonNull
    public GlideRequestOptions lock() {
        // Once locked, changing this instance throws unless autoClone is also set, in which case
        // changes go to clones.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        // The optional crop variants skip resource types that have no transformation registered,
        // instead of throwing.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int first, int second) {
        // first and second are the target width and height in pixels for the loaded resource.
        return (GlideRequestOptions) super.override(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int resId) {
        return (GlideRequestOptions) super.placeholder(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority value) {
        return (GlideRequestOptions) super.priority(value);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> key, @NonNull Y value) {
        // key and value share the type Y, so an Option<Integer> accepts only an Integer value.
        return (GlideRequestOptions) super.set(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull Key value) {
        // The Key becomes part of the cache key, so changing it makes the same model load afresh.
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        // true keeps the result out of the memory cache only; diskCacheStrategy controls the disk
        // cache on its own.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
        // Same as apply(other), but declared with this type, so GlideRequestManager.setRequestOptions
        // needs no cast of its own.
        return (GlideRequestOptions) super.apply(other);
    }
}
