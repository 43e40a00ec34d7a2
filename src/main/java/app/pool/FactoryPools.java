/*
 * Pools reusable objects on an androidx SimplePool, creating new ones with a factory when the pool
 * is empty and running a resetter on each one released. Objects that implement Poolable get their
 * tracker's released flag cleared on acquire and set on release, so holders can tell whether an
 * instance has been handed back. createPool wires in the shared no-op resetter.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // do nothing.
                }
            };

    /**
     * Returns a pool of the given size that creates objects with the factory and uses the no-op
     * {@link Resetter}.
     */

    public static <T> FactoryPool<T> createPool(int maxPoolSize, Factory<T> factory) {
        Pools.SimplePool<T> pool = new Pools.SimplePool<>(maxPoolSize);
        // The unchecked cast is harmless because the no-op resetter never touches its argument.
        Resetter<T> resetter = (Resetter<T>) NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        PoolStates.Tracker getPoolState();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.SimplePool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // SimplePool returns null when empty, so a new object is built; the creation is logged
            // only when VERBOSE (2) logging is on for the tag.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) result).getPoolState().released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().released = true;
            }
            // Marking and reset happen before the pool release, so when SimplePool returns false
            // because the pool is full, the instance is dropped already reset and marked released.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }
}
