package app.sequences;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Shared instance that sequenceOf returns when it is given no elements.
 */
public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // app.sequences.Sequence
    public final Iterator iterator() {
        return CollectionsKt.emptyList().iterator();
    }
}
