// Alias: a library's merged lambda (kind plus target) under a shrunk name, created only by p2_2's
// kind 2, a library lambda that nothing in this source creates. Its library body is not needed here.
package tasks;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
