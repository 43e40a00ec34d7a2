// Stand-in: a measurement library key-value scope under a renamed name: copy(), set() and the keys
// marked on a copy.
package store;

import com.google.android.gms.internal.measurement.o_2;

import java.util.HashMap;
import java.util.Map;

public final class ValueStore {
    public final Map<String, o_2> values = new HashMap<>();
    public final Map<String, Boolean> markedKeys = new HashMap<>();

    public ValueStore copy() {
        ValueStore copy = new ValueStore();
        copy.values.putAll(values);
        return copy;
    }

    public void set(String key, o_2 value) { values.put(key, value); }
}
