// Stand-in: kotlinx.coroutines' DispatchedContinuation (internal there, bound to the real
// CoroutineDispatcher): a continuation bound to the copied dispatcher z_2 that intercepted it;
// n() = release, after which it is no longer reusable.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class e<T> implements Continuation<T> {
    public final kotlinx.coroutines.z_2 a;
    public final Continuation<T> b;
    public boolean released;

    public e(kotlinx.coroutines.z_2 dispatcher, Continuation<T> continuation) {
        this.a = dispatcher;
        this.b = continuation;
    }

    public void n() { released = true; }

    @Override
    public CoroutineContext getContext() { return b.getContext(); }

    @Override
    public void resumeWith(Object result) { a.v0(EmptyCoroutineContext.INSTANCE, () -> b.resumeWith(result)); }
}
