// Stand-in: a library's shared default executor service (which one is unclear); the JVM's common pool.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

public final class SharedExecutors {
    public static final ExecutorService DEFAULT = ForkJoinPool.commonPool();

    private SharedExecutors() {}
}
