// Alias: kotlinx.coroutines' DispatchedContinuation: a continuation bound to the dispatcher that
// intercepted it; n() = release, after which it is no longer reusable.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class e<T> implements ma.d_2<T> {
    public final kotlinx.coroutines.z_2 a;
    public final ma.d_2<T> b;
    public boolean released;

    public e(kotlinx.coroutines.z_2 dispatcher, ma.d_2<T> continuation) {
        this.a = dispatcher;
        this.b = continuation;
    }

    public void n() { released = true; }

    @Override
    public CoroutineContext getContext() { return b.getContext(); }

    @Override
    public void resumeWith(Object result) { a.v0(ma.g_2.o, () -> b.resumeWith(result)); }
}
