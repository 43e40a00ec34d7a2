// Alias: kotlin.coroutines.AbstractCoroutineContextKey: a key for a subtype E of a base element
// type; o = safeCast, p = the topmost base key.
package ma;

import ta.l_2;

public abstract class b_2<B extends f_2.b_2, E extends B> implements f_2.c_2<E> {
    public final l_2 o;
    public final f_2.c_2<?> p;

    public b_2(f_2.c_2<B> baseKey, l_2 safeCast) {
        this.o = safeCast;
        this.p = baseKey instanceof b_2 ? ((b_2<?, ?>) baseKey).p : baseKey;
    }
}
