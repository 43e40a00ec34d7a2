package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequenceConversionsKt extends SequenceUtils {
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        int size = arrayList.size();
        // An empty result gives the shared emptyList(), and a single element goes through listOf. The
        // ArrayList itself is returned only for two or more elements.
        return size != 0 ? size != 1 ? arrayList : CollectionsKt.listOf(arrayList.get(0)) : CollectionsKt.emptyList();
    }
}
