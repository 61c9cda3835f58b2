package app.image.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import c.c.a.g;
import c.c.a.i;
import c.c.a.j;
import c.c.a.n.h;
import c.c.a.n.p.k;
import c.c.a.n.r.c.m;

import java.util.ArrayList;

/**
 * Request builder whose overrides return this type instead of the base builder type.
 */
public class GlideRequestBuilder<TranscodeType> extends i implements Cloneable {
    public GlideRequestBuilder(@NonNull c.c.a.c_2 glide, @NonNull j requestManager, @NonNull Class type, @NonNull Context context) {
        // Passes everything straight to the base constructor.
        super(glide, requestManager, type, context);
    }

    @Override
    @CheckResult
    @NonNull
    public i E(@DrawableRes @Nullable @RawRes Integer resId) {
        // The casts below throw ClassCastException if the superclass ever returns an instance of
        // another type.
        return (GlideRequestBuilder) super.E(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public i F(@Nullable Object source) {
        F = source;
        I = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i G(@Nullable String source) {
        F = source;
        I = true;
        return this;
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 a(@NonNull c.c.a.r.a_2 other) {
        // Delegates to the superclass z_2(), not a(), so a() and z_2() behave the same here.
        return (GlideRequestBuilder) super.z_2(other);
    }

    @Override
    @CheckResult
    public Object clone() {
        // Delegates to this class's c_5(), so changes there also change clone().
        return c_5();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 d(@NonNull Class type) {
        return (GlideRequestBuilder) super.d(type);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 e(@NonNull k value) {
        return (GlideRequestBuilder) super.e(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 f(@NonNull m value) {
        return (GlideRequestBuilder) super.f(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 o(int first, int second) {
        return (GlideRequestBuilder) super.o(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 p(@DrawableRes int resId) {
        return (GlideRequestBuilder) super.p(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 q(@NonNull g value) {
        return (GlideRequestBuilder) super.q(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 s(@NonNull c.c.a.n.i key, @NonNull Object value) {
        return (GlideRequestBuilder) super.s(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 t(@NonNull h value) {
        return (GlideRequestBuilder) super.t(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 u(boolean flag) {
        return (GlideRequestBuilder) super.u(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 x(boolean flag) {
        return (GlideRequestBuilder) super.x(flag);
    }

    // Null entries are ignored; the list is created on first use.
    @Override
    @CheckResult
    @NonNull
    public i y(@Nullable c.c.a.r.d_2 entry) {
        if (entry != null) {
            if (G == null) {
                G = new ArrayList<>();
            }
            // Duplicates are kept; entries are appended in call order.
            G.add(entry);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i z_2(@NonNull c.c.a.r.a_2 other) {
        return (GlideRequestBuilder) super.z_2(other);
    }
}
