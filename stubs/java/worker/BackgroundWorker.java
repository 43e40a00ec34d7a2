// Stand-in: Firebase Crashlytics' CrashlyticsBackgroundWorker: submit runs a task on the worker's
// executor and returns its future.
package worker;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BackgroundWorker {
    public final Executor executor;

    public BackgroundWorker(Executor executor) { this.executor = executor; }

    public <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        executor.execute(future);
        return future;
    }
}
