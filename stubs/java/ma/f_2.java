// Alias: kotlin.coroutines.CoroutineContext with its Element (b_2) and Key (c_2), under the shrunk
// names the copied dispatcher uses.
package ma;

public interface f_2 {
    /** get(key) */
    <E extends b_2> E e(c_2<E> key);

    /** minusKey(key) */
    f_2 a0(c_2<?> key);

    interface b_2 extends f_2 {
        c_2<?> getKey();
    }

    interface c_2<E extends b_2> {}
}
