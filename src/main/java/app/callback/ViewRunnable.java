/*
 * Runs one of four small actions chosen by kind, casting its three untyped slots in run():
 * replaying a query to its callback, publishing a built list with a period id to a queue,
 * dispatching a runnable to a queue executor, or running a more-apps action behind an optional
 * parental dialog. Every kind above 2 takes the dialog branch.
 */
package app.callback;

import android.app.Activity;


import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.ImmutableList;

import concurrent.QueueExecutor;
import concurrent.TaskQueue;
import delegates.ActivityKidsLockDelegate;
import dispatch.DispatchRunnable;
import functions.CancelAction;
import functions.ConfirmAction;
import media.QueueUpdater;
import androidx.sqlite.db.SupportSQLiteQuery;

import kr.co.sysavan.moreapps.MoreAppsView;

import bravarel.dialog.BravaRelDialog;

public final class ViewRunnable implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;

    public ViewRunnable(Object payload, Object secondary, Object tertiary, int kind) {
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
                QueryInterceptor owner = (QueryInterceptor) param;
                SupportSQLiteQuery query = (SupportSQLiteQuery) param2;
                QueryInterceptorProgram program = (QueryInterceptorProgram) param3;
                // getClass() throws NullPointerException on a null owner or program before the
                // callback runs; the SQL handed over is read from the query.
                owner.getClass();
                query.getSql();
                program.getClass();
                owner.queryCallback.onQuery(query.getSql(), program.bindArgs);
                return;
            case 1:
                QueueUpdater service = (QueueUpdater) param;
                ImmutableList.Builder applyConfigWrapper = (ImmutableList.Builder) param2;
                MediaSource.MediaPeriodId commandHandler = (MediaSource.MediaPeriodId) param3;
                service.getClass();
                // The builder is built here, and the resulting list is passed with the period
                // id to the queue.
                ImmutableList result = applyConfigWrapper.build();
                service.queue.update(result, commandHandler);
                return;
            case 2:
                QueueExecutor mapper = (QueueExecutor) param;
                Runnable wrapper = (Runnable) param2;
                TaskQueue.Entry listener = (TaskQueue.Entry) param3;
                mapper.getClass();
                // The runnable and its queue entry are wrapped in a DispatchRunnable of kind 4 and
                // run on the executor held by the QueueExecutor.
                DispatchRunnable mapTask = new DispatchRunnable(4, wrapper, listener);
                mapper.executor.execute(mapTask);
                return;
            default:
                MoreAppsView view = (MoreAppsView) param;
                Runnable callback2 = (Runnable) param2;
                String service2 = (String) param3;
                MoreAppsView.BravaRelDelegate delegate = view.showBravaRelDelegate;
                // With no delegate, or with the view disabled, the action runs at once with no
                // check.
                if (delegate == null || !view.enabled) {
                    callback2.run();
                } else {
                    // The confirm path runs the action through a DispatchRunnable tied to the
                    // view; the cancel path is a GateCancelRunnable for the same view.
                    DispatchRunnable requestHandler = new DispatchRunnable(6, view, callback2);
                    GateCancelRunnable configHandler = new GateCancelRunnable(7, view);
                    // The delegate is cast to ActivityKidsLockDelegate, so any other delegate type
                    // throws ClassCastException here.
                    ActivityKidsLockDelegate requestListener = (ActivityKidsLockDelegate) delegate;
                    Activity activity = requestListener.activity;
                    // Ask for the parental check first when the delegate wants a dialog
                    if (requestListener.showDialog) {
                        ConfirmAction keyFunc = new ConfirmAction(requestHandler);
                        CancelAction prefixFunc = new CancelAction(configHandler);
                        // The dialog is built on the delegate's activity, with the confirm handler
                        // wrapping the action and the cancel handler wrapping the
                        // GateCancelRunnable.
                        BravaRelDialog dialog = new BravaRelDialog(activity, keyFunc, prefixFunc);
                        dialog.show();
                    } else {
                        // Without a dialog, the confirm path runs directly, so the action still
                        // goes through the view's DispatchRunnable.
                        requestHandler.run();
                    }
                }
                return;
        }
    }
}
