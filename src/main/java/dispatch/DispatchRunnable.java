package dispatch;

/** A posted action; kind 6 runs a more-apps page action once the parental gate let it through. */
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
        ((Runnable) second).run();
    }
}
