package app.image.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import c.c.a.g;
import c.c.a.n.h;
import c.c.a.n.i;
import c.c.a.n.p.k;
import c.c.a.n.r.c.m;

/**
 * Request options whose overrides return this type instead of the base options type.
 */
public final class GlideRequestOptions extends c.c.a.r.e_2 implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 a(@NonNull c.c.a.r.a_2 other) {
        // Each override casts the superclass result. It throws ClassCastException if that result
        // is not a GlideRequestOptions.
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    @NonNull
    public c.c.a.r.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public c.c.a.r.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    @CheckResult
    public Object clone() {
        // Returns exactly what c_5() returns, so any change there changes clone() as well.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 d(@NonNull Class type) {
        return (GlideRequestOptions) super.d(type);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 e(@NonNull k value) {
        return (GlideRequestOptions) super.e(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 f(@NonNull m value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    @NonNull
    public c.c.a.r.a_2 h() {
        // Unlike the other overrides, this never calls the superclass. It sets t on this instance
        // and returns it uncast.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 o(int first, int second) {
        return (GlideRequestOptions) super.o(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 p(@DrawableRes int resId) {
        return (GlideRequestOptions) super.p(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 q(@NonNull g value) {
        return (GlideRequestOptions) super.q(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 s(@NonNull i key, @NonNull Object value) {
        return (GlideRequestOptions) super.s(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 t(@NonNull h value) {
        return (GlideRequestOptions) super.t(value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 u(boolean flag) {
        return (GlideRequestOptions) super.u(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public c.c.a.r.a_2 x(boolean flag) {
        return (GlideRequestOptions) super.x(flag);
    }

    @CheckResult
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull c.c.a.r.a_2<?> other) {
        // Same as a(other), but declared with this type, so GlideRequestManager.q needs no cast of
        // its own.
        return (GlideRequestOptions) super.a(other);
    }
}
