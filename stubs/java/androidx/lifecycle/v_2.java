// Alias: androidx.lifecycle.Observer under its shrunk name: h = onChanged.
package androidx.lifecycle;

public interface v_2<T> extends Observer<T> {
    void h(T value);

    @Override
    default void onChanged(T value) {
        h(value);
    }
}
