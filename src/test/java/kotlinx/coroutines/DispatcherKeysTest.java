/*
 * Checks how a dispatcher subclass answers context lookups and removals by key, and how it binds
 * intercepted continuations. Direct extends z_2, and its v0 override runs each block at once on
 * the calling thread. Other is a subtype of Direct. OtherKey builds on z_2.p and accepts only
 * Other elements, while ForeignKey is unrelated to both.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class DispatcherKeysTest {
    /**
     * Runs each block inline, so dispatching never queues work.
     */
    static class Direct extends z_2 {
        @Override
        public void v0(CoroutineContext context, Runnable block) { block.run(); }
    }

    static final class Other extends Direct {}

    /** A key for the Other subtype only, based on the dispatcher key p. */
    static final class OtherKey extends ma.b_2<z_2, Other> {
        /**
         * Passes z_2.p as the base key, with a function that returns the element when it is an
         * Other and null otherwise.
         */
        OtherKey() { super(z_2.p, (Function1<Object, Object>) element -> element instanceof Other ? element : null); }
    }

    static final class ForeignKey implements CoroutineContext.Key<CoroutineContext.Element> {}

    @Test
    public void dispatcherAnswersInterceptorAndItsOwnPolymorphicKeys() {
        Direct dispatcher = new Direct();
        // Direct answers both ContinuationInterceptor.Key and z_2.p with itself. OtherKey returns
        // null because Direct is not an Other, and the foreign key matches nothing.
        assertSame(dispatcher, dispatcher.get(ContinuationInterceptor.Key));
        assertSame(dispatcher, dispatcher.get(z_2.p));
        assertNull(dispatcher.get(new OtherKey()));
        assertNull(dispatcher.get(new ForeignKey()));
        // Removing either matching key leaves EmptyCoroutineContext, since the dispatcher is the
        // only element.
        assertSame(EmptyCoroutineContext.INSTANCE, dispatcher.minusKey(ContinuationInterceptor.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, dispatcher.minusKey(z_2.p));
        // A subtype key that the element does not match, and a foreign key, both leave it in place.
        assertSame(dispatcher, dispatcher.minusKey(new OtherKey()));
        assertSame(dispatcher, dispatcher.minusKey(new ForeignKey()));
        Other other = new Other();
        // An Other instance does pass OtherKey's check.
        assertSame(other, other.get(new OtherKey()));
    }

    @Test
    public void onlyUnconfinedSkipsDispatchAndInterceptedContinuationsAreBound() {
        Direct dispatcher = new Direct();
        // x0 is true for Direct and false for d2_2.q.
        assertTrue(dispatcher.x0());
        assertFalse(d2_2.q.x0());
        kotlinx.coroutines.internal.e<?> bound = dispatcher.interceptContinuation(null);
        // interceptContinuation returns an internal e whose a field is the dispatcher.
        assertSame(dispatcher, bound.a);
        dispatcher.releaseInterceptedContinuation(bound);
        // Releasing the bound continuation sets its released flag.
        assertTrue(bound.released);
    }
}
