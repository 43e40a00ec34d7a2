// Alias: a kotlin.text Sequence (DelimitedRangesSequence), here over the real kotlin Sequence it wraps.
package ab;

import java.util.Iterator;

public final class b_2<T> implements app.sequences.Sequence<T> {
    public final kotlin.sequences.Sequence<T> a;

    public b_2(kotlin.sequences.Sequence<T> sequence) { this.a = sequence; }

    @Override
    public Iterator<T> iterator() { return a.iterator(); }
}
