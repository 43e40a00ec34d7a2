package app.sequences;

import androidx.activity.k_2;

public class SequenceUtils extends k_2 {
    public static final Sequence sequenceOf(Object... elements) {
        // Zero elements give the shared EmptySequence instead of a new object.
        return elements.length == 0 ? EmptySequence.INSTANCE : new la.b_2(elements);
    }
}
