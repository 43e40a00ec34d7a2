// Alias: kotlin.collections.EmptyList.
package la;

import java.util.List;

public final class i_2 {
    private i_2() {}

    public static final List o = kotlin.collections.CollectionsKt.emptyList();
}
