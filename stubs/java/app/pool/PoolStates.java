// Alias: Glide's StateVerifier (com.bumptech.glide.util.pool), as FactoryPools reads it: a Tracker
// holding the pooled object's released flag.
package app.pool;

public final class PoolStates {
    private PoolStates() {}

    public static class Tracker {
        public volatile boolean released;
    }
}
