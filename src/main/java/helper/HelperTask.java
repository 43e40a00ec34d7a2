package helper;

import kotlin.jvm.functions.Function1;

/** A callback handed to the helper client, which calls it with true when it runs. */
public final class HelperTask implements Runnable {
    public final Function1 callback;

    public HelperTask(Function1 callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        callback.invoke(Boolean.TRUE);
    }
}
