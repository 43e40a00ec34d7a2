// Alias: androidx.core.util.Pools.Pool.
package app.pools;

public interface ObjectPool<T> extends androidx.core.util.Pools.Pool<T> {}
