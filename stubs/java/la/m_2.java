// Alias: kotlin.collections.MapsKt.mapOf(pairs), with pairs as kotlin.Pair.
package la;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class m_2 {
    private m_2() {}

    public static <K, V> Map<K, V> E(Pair<? extends K, ? extends V>[] pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
