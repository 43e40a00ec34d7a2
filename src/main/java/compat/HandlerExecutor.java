/*
 * Runs each submitted command by posting it to the wrapped Handler.
 */
package compat;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Calling getClass dereferences command, so a null command throws before anything is
        // posted.
        command.getClass();
        // Handler.post returns false when the handler cannot accept the command, which becomes a
        // rejection here.
        if (!this.handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
