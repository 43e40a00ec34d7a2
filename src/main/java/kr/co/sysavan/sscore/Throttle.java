package kr.co.sysavan.sscore;

import android.os.SystemClock;

/** Lets an action through at most once per interval, counted from its last markUsed(). */
public final class Throttle {
    private long lastUsedMillis = -1;

    /** With markNow, the interval starts at once; otherwise the first call is allowed. */
    public Throttle(boolean markNow) {
        if (markNow) {
            markUsed();
        }
    }

    public boolean isAllowed(float intervalSeconds) {
        return lastUsedMillis < 0 || SystemClock.elapsedRealtime() - lastUsedMillis >= (long) (intervalSeconds * 1000);
    }

    public void markUsed() {
        lastUsedMillis = SystemClock.elapsedRealtime();
    }
}
