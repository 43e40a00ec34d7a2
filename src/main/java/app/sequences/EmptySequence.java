/*
 * Shared, stateless Sequence with no elements. Each iterator() call returns a fresh iterator over
 * Kotlin's empty list, so hasNext is always false.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        return CollectionsKt.emptyList().iterator();
    }
}
