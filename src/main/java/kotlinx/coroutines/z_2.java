package kotlinx.coroutines;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for elements stored in a context under the ma.e.a_2.o key. Lookup and removal also accept
 * the polymorphic key p, which this type is declared under.
 */
public abstract class z_2 extends ma.a_2 implements ma.e {

    public static final z_2.a_2 p = new z_2.a_2();

    @Override
    public final ma.f_2 a0(final ma.f_2.c_2<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!(key instanceof ma.b_2)) {
            // For a plain key, only ma.e.a_2.o matches. Removing it leaves ma.g_2.o; any other key
            // leaves this element unchanged.
            return ma.e.a_2.o == key ? ma.g_2.o : this;
        }
        final ma.b_2 abstractKey = (ma.b_2) key;
        final ma.f_2.c_2 ownKey = this.o;
        Intrinsics.checkNotNullParameter(ownKey, "key");
        // A polymorphic key matches when it is this element's key, or its base key p is. Its cast
        // o must also accept this instance.
        return ((ownKey == abstractKey || abstractKey.p == ownKey) && ((ma.f_2.b_2) abstractKey.o.b(this)) != null) ? ma.g_2.o : this;
    }

    @Override
    public final <E extends ma.f_2.b_2> E e(final ma.f_2.c_2<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!(key instanceof ma.b_2)) {
            if (ma.e.a_2.o == key) {
                return (E) this;
            }
            return null;
        }
        final ma.b_2 abstractKey = (ma.b_2) key;
        final ma.f_2.c_2 ownKey = this.o;
        Intrinsics.checkNotNullParameter(ownKey, "key");
        if ((ownKey == abstractKey || abstractKey.p == ownKey)) {
            // The key's cast returns null for elements outside its subtype, so a match on key
            // alone still yields null.
            final E e = (E) abstractKey.o.b(this);
            if (e instanceof ma.f_2.b_2) {
                return e;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + d0_2.b(this);
    }

    public z_2() {
        super(ma.e.a_2.o);
    }

    @Override
    public final void i0(ma.d_2<?> continuation) {
        ((kotlinx.coroutines.internal.e) continuation).n();
    }

    @Override
    public final kotlinx.coroutines.internal.e n(ma.d_2 continuation) {
        // The wrapper is bound to this instance; i0 casts back to it, so i0 only accepts
        // continuations built here.
        return new kotlinx.coroutines.internal.e<>(this, continuation);
    }

    public abstract void v0(final ma.f_2 p0, final Runnable p1);

    public void w0(final ma.f_2 context, final Runnable runnable) {
        v0(context, runnable);
    }

    public boolean x0() {
        // Returns false only for d2_2 instances.
        return !(this instanceof d2_2);
    }

    public static final class a_2 extends ma.b_2<ma.e, z_2> {
        public a_2() {
            super(ma.e.a_2.o, z_2$a_2$a.o);
        }
    }
}
