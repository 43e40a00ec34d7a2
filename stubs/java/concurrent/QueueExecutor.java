// Stand-in: Firebase's DelegatingScheduledExecutorService (package-private there): the executor its scheduled tasks hop to.
package concurrent;

import java.util.concurrent.Executor;

public class QueueExecutor {
    public final Executor executor;

    public QueueExecutor(Executor executor) {
        this.executor = executor;
    }
}
