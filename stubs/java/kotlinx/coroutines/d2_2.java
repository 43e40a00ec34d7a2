// Stand-in: kotlinx.coroutines' Dispatchers.Unconfined (internal there), here on the copied
// dispatcher base z_2: never needs a dispatch, and refuses one.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class d2_2 extends z_2 {
    public static final d2_2 q = new d2_2();

    private d2_2() {}

    @Override
    public void v0(CoroutineContext context, Runnable block) {
        throw new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function.");
    }

    @Override
    public String toString() { return "Dispatchers.Unconfined"; }
}
