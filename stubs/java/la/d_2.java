// Alias: kotlin.collections' collectionSizeOrDefault(10), used to size a list before mapping.
package la;

import java.util.Collection;

public final class d_2 {
    private d_2() {}

    public static int F(Iterable<?> iterable) { return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10; }
}
