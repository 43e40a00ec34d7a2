// Stand-in: Firebase's DelegatingScheduledFuture (package-private there); Entry is its Completer.
package concurrent;

public final class TaskQueue {
    private TaskQueue() {}

    public interface Entry {
        void set(Object value);

        void setException(Throwable error);
    }
}
