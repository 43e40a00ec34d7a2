// Alias: androidx.collection.SimpleArrayMap, with its later getOrDefault.
package q;

public class h_2<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : defaultValue;
    }
}
