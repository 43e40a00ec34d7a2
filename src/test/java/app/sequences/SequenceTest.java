/*
 * Checks the sequence classes. A MappingSequence that trims strings, filtered by BlankFilter and
 * walked through FilteringIterator, maps each element only when the iterator asks for it.
 * sequenceOf is checked for zero, one and many elements, converted through toList.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kr.co.sysavan.moreapps.BlankFilter;

import org.junit.Test;

public class SequenceTest {
    @Test
    public void mapThenFilterIsLazyAndKeepsMatchesInOrder() {
        int[] mapped = {0};
        // The mapping counts its calls so laziness can be measured on " a", "  ", "b " and "".
        MappingSequence<Object, Object> trimmed = new MappingSequence<>(SequenceUtils.sequenceOf(" a", "  ", "b ", ""),
                (Function1<Object, Object>) v -> { mapped[0]++; return ((String) v).trim(); });
        Iterator<?> it = new FilteringIterator(new FilteringSequence(trimmed, BlankFilter.INSTANCE));
        // Building the chain maps nothing yet.
        assertEquals(0, mapped[0]);
        assertEquals("a", it.next());
        // next mapped only " a".
        assertEquals(1, mapped[0]);
        // hasNext looks ahead once, past the blank item, and repeating it maps nothing more.
        it.hasNext();
        it.hasNext();
        // That makes 3: " a", then "  " (dropped as blank) and "b " (held for the next call).
        assertEquals(3, mapped[0]);
        assertEquals("b", it.next());
        // The final "" is mapped and dropped, so nothing is left.
        assertFalse(it.hasNext());
    }

    @Test
    public void emptyOneAndManyElements() {
        // An empty sequenceOf returns the shared EmptySequence.INSTANCE, not a new object.
        assertSame(EmptySequence.INSTANCE, SequenceUtils.sequenceOf());
        assertFalse(SequenceUtils.sequenceOf().iterator().hasNext());
        assertEquals(Collections.emptyList(), SequenceConversionsKt.toList(SequenceUtils.sequenceOf()));
        assertEquals(Collections.singletonList("x"), SequenceConversionsKt.toList(SequenceUtils.sequenceOf("x")));
        assertEquals(Arrays.asList("x", "y"), SequenceConversionsKt.toList(SequenceUtils.sequenceOf("x", "y")));
    }
}
