package kotlinx.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DispatcherKeysTest {
    static class Direct extends z_2 {
        @Override
        public void v0(ma.f_2 context, Runnable block) { block.run(); }
    }

    static final class Other extends Direct {}

    /** A key for the Other subtype only, based on the dispatcher key p. */
    static final class OtherKey extends ma.b_2<z_2, Other> {
        OtherKey() { super(z_2.p, (ta.l_2<Object, Object>) element -> element instanceof Other ? element : null); }
    }

    static final class ForeignKey implements ma.f_2.c_2<ma.f_2.b_2> {}

    @Test
    public void dispatcherAnswersInterceptorAndItsOwnPolymorphicKeys() {
        Direct dispatcher = new Direct();
        assertSame(dispatcher, dispatcher.e(ma.e.a_2.o));
        assertSame(dispatcher, dispatcher.e(z_2.p));
        assertNull(dispatcher.e(new OtherKey()));
        assertNull(dispatcher.e(new ForeignKey()));
        assertSame(ma.g_2.o, dispatcher.a0(ma.e.a_2.o));
        assertSame(ma.g_2.o, dispatcher.a0(z_2.p));
        // A subtype key that the element does not match, and a foreign key, both leave it in place.
        assertSame(dispatcher, dispatcher.a0(new OtherKey()));
        assertSame(dispatcher, dispatcher.a0(new ForeignKey()));
        Other other = new Other();
        assertSame(other, other.e(new OtherKey()));
    }

    @Test
    public void onlyUnconfinedSkipsDispatchAndInterceptedContinuationsAreBound() {
        Direct dispatcher = new Direct();
        assertTrue(dispatcher.x0());
        assertFalse(d2_2.q.x0());
        kotlinx.coroutines.internal.e<?> bound = dispatcher.n(null);
        assertSame(dispatcher, bound.a);
        dispatcher.i0(bound);
        assertTrue(bound.released);
    }
}
