// Alias: kotlin.collections.EmptyIterator.
package la;

import java.util.Iterator;

public final class h_2 {
    private h_2() {}

    public static final Iterator o = kotlin.collections.CollectionsKt.emptyList().iterator();
}
