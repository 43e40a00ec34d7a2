/*
 * Checks a FactoryPools pool of size 1 with a counting factory. acquire creates an object when the
 * pool is empty. release marks the object through its PoolStates.Tracker and returns whether the
 * pool kept it. A later acquire hands back the kept object with its flag cleared. Item is a
 * minimal Poolable that exposes its own tracker.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    static final class Item implements FactoryPools.Poolable {
        final PoolStates.Tracker state = new PoolStates.Tracker();

        @Override
        public PoolStates.Tracker getPoolState() { return state; }
    }

    @Test
    public void poolReusesReleasedObjectsUpToItsSize() {
        int[] created = {0};
        // created[0] counts factory calls, and the 1 sets the pool size.
        FactoryPools.FactoryPool<Item> pool = FactoryPools.createPool(1, () -> { created[0]++; return new Item(); });
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertEquals(2, created[0]);
        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        // The pool holds one object: the second release is refused, though still marked released.
        assertFalse(pool.release(second));
        assertTrue(second.state.released);
        // The kept object comes back first instead of a new one being made.
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        // The pool is empty again, so the factory runs a third time.
        assertNotSame(first, pool.acquire());
        assertEquals(3, created[0]);
    }
}
