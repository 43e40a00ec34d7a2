/*
 * Abstract interceptor that registers under ContinuationInterceptor.Key and wraps each intercepted
 * continuation in a kotlinx.coroutines.internal.e bound to this instance. Running a Runnable in a
 * given context is left to subclasses through v0. get and minusKey accept either the plain
 * interceptor key or an ma.b_2 key. An ma.b_2 key matches only when it relates to this element's
 * own key and its o function, applied to this element, returns non-null. The nested a_2, exposed
 * as p, is such a key, built from ContinuationInterceptor.Key and the z_2$a_2$a filter.
 */
package kotlinx.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for elements stored in a context under ContinuationInterceptor.Key. Lookup and removal also
 * accept the polymorphic key p, which this type is declared under.
 */
public abstract class z_2 extends AbstractCoroutineContextElement implements ContinuationInterceptor {

    public static final z_2.a_2 p = new z_2.a_2();

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!(key instanceof ma.b_2)) {
            // For a plain key, only ContinuationInterceptor.Key matches. Removing it leaves
            // EmptyCoroutineContext; any other key leaves this element unchanged.
            return ContinuationInterceptor.Key == key ? EmptyCoroutineContext.INSTANCE : this;
        }
        final ma.b_2 abstractKey = (ma.b_2) key;
        final CoroutineContext.Key ownKey = this.getKey();
        Intrinsics.checkNotNullParameter(ownKey, "key");
        // Two conditions must both hold before removal leaves EmptyCoroutineContext: the key is
        // this element's own key or names it through its p field, and its o function returns
        // non-null for this element. Otherwise this element is returned unchanged.
        return ((ownKey == abstractKey || abstractKey.p == ownKey) && ((CoroutineContext.Element) abstractKey.o.invoke(this)) != null) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(final CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!(key instanceof ma.b_2)) {
            if (ContinuationInterceptor.Key == key) {
                return (E) this;
            }
            return null;
        }
        final ma.b_2 abstractKey = (ma.b_2) key;
        final CoroutineContext.Key ownKey = this.getKey();
        Intrinsics.checkNotNullParameter(ownKey, "key");
        if ((ownKey == abstractKey || abstractKey.p == ownKey)) {
            // The o result is returned only when it is a context element, so a related key whose
            // function yields null still gives null, as does an unrelated key.
            final E e = (E) abstractKey.o.invoke(this);
            if (e instanceof CoroutineContext.Element) {
                return e;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this);
    }

    public z_2() {
        super(ContinuationInterceptor.Key);
    }

    @Override
    public final void releaseInterceptedContinuation(Continuation<?> continuation) {
        ((kotlinx.coroutines.internal.e) continuation).n();
    }

    @Override
    public final kotlinx.coroutines.internal.e interceptContinuation(Continuation continuation) {
        // The wrapper is bound to this instance; releaseInterceptedContinuation casts back to it,
        // so it only accepts continuations built here.
        return new kotlinx.coroutines.internal.e<>(this, continuation);
    }

    public abstract void v0(final CoroutineContext p0, final Runnable p1);

    /**
     * w0 just delegates to v0 here; it is not final, so subclasses may give it their own dispatch
     * path.
     */
    public void w0(final CoroutineContext context, final Runnable runnable) {
        v0(context, runnable);
    }

    /**
     * True for every instance except those of d2_2.
     */
    public boolean x0() {
        return !(this instanceof d2_2);
    }

    public static final class a_2 extends ma.b_2<ContinuationInterceptor, z_2> {
        public a_2() {
            super(ContinuationInterceptor.Key, z_2$a_2$a.o);
        }
    }
}
