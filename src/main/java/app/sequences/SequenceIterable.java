/*
 * Adapts a Kotlin Sequence to java.lang.Iterable so it can be used in for-each loops. Each
 * iterator() call delegates to the sequence, which decides whether more than one pass is allowed.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable<Object> {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
