package helper;

/** A callback handed to the helper client, which calls it with true when it runs. */
public final class HelperTask implements Runnable {
    public final ta.l_2 callback;

    public HelperTask(ta.l_2 callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        callback.b(Boolean.TRUE);
    }
}
