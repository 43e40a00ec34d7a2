// Stand-in: kotlin.coroutines.AbstractCoroutineContextKey, whose safeCast and topmost base key are
// private there; the copied dispatcher z_2 reads them: o = safeCast, p = the topmost base key.
package ma;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

public abstract class b_2<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1 o;
    public final CoroutineContext.Key<?> p;

    public b_2(CoroutineContext.Key<B> baseKey, Function1 safeCast) {
        this.o = safeCast;
        this.p = baseKey instanceof b_2 ? ((b_2<?, ?>) baseKey).p : baseKey;
    }
}
