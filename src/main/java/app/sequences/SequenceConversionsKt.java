package app.sequences;

import com.google.android.gms.internal.measurement.o2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceConversionsKt extends SequenceUtils {
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        int size = arrayList.size();
        // An empty result gives the shared la.i_2.o, and a single element goes through o2_2.p. The
        // ArrayList itself is returned only for two or more elements.
        return size != 0 ? size != 1 ? arrayList : o2_2.p(arrayList.get(0)) : la.i_2.o;
    }
}
