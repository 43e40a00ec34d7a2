/*
 * sequenceOf returns the shared EmptySequence when given no arguments, and otherwise a sequence
 * view over the given array.
 */
package app.sequences;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

public class SequenceUtils {
    public static final Sequence sequenceOf(Object... elements) {
        return elements.length == 0 ? EmptySequence.INSTANCE : ArraysKt.asSequence(elements);
    }
}
