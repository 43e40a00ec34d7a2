// Stand-in: Firebase Crashlytics' KeysMap: at most 64 keys, keys and values cut to maxLength;
// add returns whether the map changed.
package cache;

import java.util.HashMap;
import java.util.Map;

public final class EntryBuffer {
    public static final int MAX_ENTRIES = 64;

    public final int maxLength;
    public final Map<String, String> keys = new HashMap<>();

    public EntryBuffer(int maxLength) { this.maxLength = maxLength; }

    public synchronized boolean add(String key, String value) {
        if (key == null) throw new IllegalArgumentException("Custom attribute key must not be null.");
        key = cut(key.trim());
        value = value == null ? "" : cut(value.trim());
        if (!keys.containsKey(key) && keys.size() >= MAX_ENTRIES) return false;
        return !value.equals(keys.put(key, value));
    }

    public synchronized Map<String, String> getKeys() { return new HashMap<>(keys); }

    private String cut(String text) { return text.length() > maxLength ? text.substring(0, maxLength) : text; }
}
