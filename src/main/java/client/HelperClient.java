package client;

import android.os.Handler;
import android.os.Looper;

import helper.HelperTask;

/** Runs submitted helper tasks on the main thread. */
public final class HelperClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void submit(HelperTask task) {
        handler.post(task);
    }
}
