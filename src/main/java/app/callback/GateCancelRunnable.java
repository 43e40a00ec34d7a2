package app.callback;

import app.moreapps.LoggerHolder;

/** A merged-lambda Runnable; kind 7: the more-apps parental gate was canceled. */
public final class GateCancelRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GateCancelRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        LoggerHolder.logger.log("parental gate canceled", null);
    }
}
