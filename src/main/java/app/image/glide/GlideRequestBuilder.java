/*
 * Glide RequestBuilder whose chained option methods are narrowed to return GlideRequestBuilder, so
 * a chain such as load(...).placeholder(...).apply(...) keeps this type to its end. Each override
 * calls the base method and casts the result. The casts hold because the base methods return this
 * builder, or a clone of it, and a clone keeps the runtime class. GlideRequestManager.as creates
 * these builders, so asBitmap() and asDrawable() there return this type as well.
 */
package app.image.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose overrides return this type instead of the base builder type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * type is the resource class the finished request delivers, for example Drawable.class when
     * the builder comes from asDrawable().
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> type, @NonNull Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resId) {
        // Overload for a drawable or raw resource id; a call with an int or Integer argument binds
        // here.
        return (GlideRequestBuilder<TranscodeType>) super.load(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object source) {
        // Generic model overload, chosen only when the argument's static type is neither Integer
        // nor String.
        return (GlideRequestBuilder<TranscodeType>) super.load(source);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String source) {
        // A String argument binds here rather than to load(Object), by overload resolution.
        return (GlideRequestBuilder<TranscodeType>) super.load(source);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // super.clone() keeps the runtime class, so the copy is a GlideRequestBuilder and the cast
        // holds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
        // Merges the options in other into this builder, for example
        // RequestOptions.bitmapTransform(new CircleCrop()) as GlideImageLoader passes.
        return (GlideRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> type) {
        // type is the class to decode into, for example Bitmap.class.
        return (GlideRequestBuilder<TranscodeType>) super.decode(type);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy value) {
        // Sets which data, source or transformed, is kept on disk for this request.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy value) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional crop variants skip resource types that have no transformation registered,
        // instead of throwing.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int first, int second) {
        // first and second are the target width and height in pixels, for example 100 and 100 for
        // a square thumbnail.
        return (GlideRequestBuilder<TranscodeType>) super.override(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority value) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(value);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> key, @NonNull Y value) {
        // key and value share the type Y, so an Option<Integer> accepts only an Integer value.
        return (GlideRequestBuilder<TranscodeType>) super.set(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key value) {
        // The Key becomes part of the cache key, so changing it makes the same model load afresh.
        return (GlideRequestBuilder<TranscodeType>) super.signature(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // true keeps the result out of the memory cache only; diskCacheStrategy controls the disk
        // cache on its own.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        // Lets animated resources decode on the animation thread pool instead of the default one.
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    // Null entries are ignored; the list is created on first use.
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> entry) {
        // Unlike listener(), which replaces any set listeners, this adds one to the listeners
        // already set.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(entry);
    }
}
