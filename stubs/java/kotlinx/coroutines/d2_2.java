// Alias: kotlinx.coroutines' Dispatchers.Unconfined: never needs a dispatch, and refuses one.
package kotlinx.coroutines;

public final class d2_2 extends z_2 {
    public static final d2_2 q = new d2_2();

    private d2_2() {}

    @Override
    public void v0(ma.f_2 context, Runnable block) {
        throw new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function.");
    }

    @Override
    public String toString() { return "Dispatchers.Unconfined"; }
}
