/*
 * Runs one of three small actions chosen by kind, casting its three untyped slots in run():
 * replaying a query to its callback, sending video format-change notices, or handing a runnable to
 * a queue executor. Every kind other than 0 and 1 takes the executor branch.
 */
package app.callback;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.Util;

import concurrent.QueueExecutor;
import concurrent.TaskQueue;
import media.DeferredRunnable;
import video.VideoListener;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;

    public TaskRunnable(Object payload, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void run() {
        Object param = payload;
        Object param2 = secondary;
        Object param3 = tertiary;
        switch (kind) {
            case 0:
                QueryInterceptor statement = (QueryInterceptor) param;
                // Here the SQL and bind args both come from the interceptor itself, so only the
                // first slot is used.
                statement.queryCallback.onQuery(statement.sql, statement.bindArgs);
                return;
            case 1:
                VideoListener.Dispatcher wrapper = (VideoListener.Dispatcher) param;
                Format queryParams = (Format) param2;
                DecoderReuseEvaluation callback = (DecoderReuseEvaluation) param3;
                wrapper.getClass();
                int sdkVersion = Util.SDK_INT;
                VideoListener billingService = wrapper.listener;
                // The legacy notice goes out before the one with the new format and decoder reuse
                // evaluation.
                billingService.onLegacyFormatChanged();
                billingService.onFormatChanged(queryParams, callback);
                return;
            default:
                QueueExecutor task = (QueueExecutor) param;
                Runnable runnable = (Runnable) param2;
                TaskQueue.Entry listener = (TaskQueue.Entry) param3;
                task.getClass();
                // The runnable and its queue entry are wrapped together and run on the executor
                // held by the QueueExecutor, not on the calling thread.
                DeferredRunnable wrapper1 = new DeferredRunnable(6, runnable, listener);
                task.executor.execute(wrapper1);
                return;
        }
    }
}
