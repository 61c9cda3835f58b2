/*
 * Configures the app's Glide instance. applyOptions places the disk cache in the app's internal
 * cache directory under reader_img_cache with a size cap, and registerComponents adds nothing
 * beyond Glide's defaults.
 */
package com.ixrovan.reader.business.imageloader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 500 MB image disk cache
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "reader_img_cache", 524288000L));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }

}
