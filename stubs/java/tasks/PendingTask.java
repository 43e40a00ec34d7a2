// Stand-in: Play services Tasks' Task as a task-returning Callable hands it back: addListener is
// continueWith(executor, continuation).
package tasks;

import java.util.concurrent.Executor;

public interface PendingTask {
    void addListener(Executor executor, a7.a_2 continuation);
}
