/*
 * Sequence that keeps only those elements of a MappingSequence for which predicate returns true.
 * The filtering runs lazily in FilteringIterator.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean sendWhen;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(MappingSequence source, Function1 predicate) {
        this.source = source;
        // sendWhen is always true here, so matching elements are kept rather than dropped.
        this.sendWhen = true;
        this.predicate = predicate;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
