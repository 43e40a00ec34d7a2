// Alias: kotlin.collections.MapsKt.mapOf(pairs), with pairs as ka.g_2.
package la;

import java.util.LinkedHashMap;
import java.util.Map;

import ka.g_2;

public final class m_2 {
    private m_2() {}

    public static <K, V> Map<K, V> E(g_2<? extends K, ? extends V>[] pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (g_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
