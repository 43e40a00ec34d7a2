// Stand-in: the inner lambda of Firebase's DelegatingScheduledExecutorService (a merged-lambda class;
// kind 6 is the only kind created): run the command, then complete its future's entry.
package media;

import concurrent.TaskQueue;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Runnable command;
    public final TaskQueue.Entry entry;

    public DeferredRunnable(int kind, Runnable command, TaskQueue.Entry entry) {
        this.kind = kind;
        this.command = command;
        this.entry = entry;
    }

    @Override
    public void run() {
        try {
            command.run();
            entry.set(null);
        } catch (Exception e) {
            entry.setException(e);
        }
    }
}
