// Alias: the Sequence that kotlin.collections' Array.asSequence() returns, iterating the array.
package la;

import java.util.Iterator;

public final class b_2<T> implements app.sequences.Sequence<T> {
    public final T[] a;

    public b_2(T[] array) { this.a = array; }

    @Override
    public Iterator<T> iterator() { return kotlin.jvm.internal.ArrayIteratorKt.iterator(a); }
}
