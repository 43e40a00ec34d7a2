// Alias: kotlin.coroutines.EmptyCoroutineContext.
package ma;

public final class g_2 implements f_2 {
    public static final g_2 o = new g_2();

    private g_2() {}

    @Override
    public <E extends b_2> E e(c_2<E> key) { return null; }

    @Override
    public f_2 a0(c_2<?> key) { return this; }

    @Override
    public String toString() { return "EmptyCoroutineContext"; }
}
