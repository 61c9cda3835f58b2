package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import c.c.a.i;
import c.c.a.j;
import c.c.a.o.h;
import c.c.a.o.m;

/**
 * Request manager that hands out GlideRequestBuilder instances and keeps its options as GlideRequestOptions.
 */
public class GlideRequestManager extends j {
    public GlideRequestManager(@NonNull c.c.a.c_2 glide, @NonNull h owner, @NonNull m node, @NonNull Context context) {
        super(glide, owner, node, context);
    }

    @Override
    @CheckResult
    @NonNull
    public i i(@NonNull Class type) {
        // Every builder created here is a GlideRequestBuilder. j() builds through this method, so
        // its cast holds.
        return new GlideRequestBuilder<>(b, this, type, c_4);
    }

    @Override
    @CheckResult
    @NonNull
    public i j() {
        return (GlideRequestBuilder) i(Bitmap.class).z_2(j.a);
    }

    @Override
    @CheckResult
    @NonNull
    public i k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public i m(@DrawableRes @Nullable @RawRes Integer resId) {
        return (GlideRequestBuilder) k().E(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public i n(@Nullable String source) {
        // Sets the source on the builder from k() and returns that same builder.
        i builder = k();
        builder.G(source);
        return (GlideRequestBuilder) builder;
    }

    // Options of another type are wrapped into GlideRequestOptions first.
    @Override
    public void q(@NonNull c.c.a.r.e_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.q(options);
        } else {
            // The base always receives a GlideRequestOptions; the cast in applyOptions throws
            // otherwise.
            super.q(new GlideRequestOptions().applyOptions(options));
        }
    }
}
