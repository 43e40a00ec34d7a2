// Alias: kotlin.Pair under its shrunk name.
package ka;

public final class g_2<A, B> {
    public final A a;
    public final B b;

    public g_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
