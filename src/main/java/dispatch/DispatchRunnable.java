package dispatch;

import concurrent.TaskQueue;

/**
 * A posted action. Kind 4 runs a scheduled command on its executor and completes the command's
 * queue entry; kind 6 runs a more-apps page action once the parental gate let it through.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            TaskQueue.Entry entry = (TaskQueue.Entry) second;
            try {
                ((Runnable) first).run();
                entry.set(null);
            } catch (Exception e) {
                entry.setException(e);
            }
            return;
        }
        ((Runnable) second).run();
    }
}
