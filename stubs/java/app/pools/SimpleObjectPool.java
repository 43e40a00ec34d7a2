// Alias: androidx.core.util.Pools.SimplePool.
package app.pools;

public class SimpleObjectPool<T> extends androidx.core.util.Pools.SimplePool<T> implements ObjectPool<T> {
    public SimpleObjectPool(int maxPoolSize) { super(maxPoolSize); }
}
