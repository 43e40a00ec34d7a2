// Alias: kotlin.collections.CollectionsKt.first(List).
package la;

import java.util.List;

public final class g_2 {
    private g_2() {}

    public static <T> T J(List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }
}
