/*
 * Lazy Sequence that applies transformer to each source element as it is iterated. Nothing is
 * computed until next() is called, and each iterator() call starts a new pass over the source.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

public final class MappingSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;

    public final Function1<T, R> transformer;

    public MappingSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transformer) {
        this.source = (Sequence<T>) source;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator<R> iterator() {
        return new Iterator<R>() {

            public final Iterator<T> sourceIterator = MappingSequence.this.source.iterator();

            @Override // java.util.Iterator
            public final R next() {
                // transformer runs once per next() call and its result is not cached. Calling
                // next() past the end raises whatever the source iterator throws.
                return MappingSequence.this.transformer.invoke(this.sourceIterator.next());
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                // hasNext never invokes transformer, so checking for more elements has no mapping
                // cost.
                return this.sourceIterator.hasNext();
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
