/*
 * Handles a Retry click: reports StateDialogAction.Retry to the optional callback of the
 * StateDialogParams it holds, then dismisses the dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateRetryListener implements DialogInterface.OnClickListener {
    public final Object params;

    public StateRetryListener(Object params) {
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        // params is typed Object, so anything other than a StateDialogParams fails here with
        // ClassCastException.
        StateDialogs.StateDialogParams stateParams = (StateDialogs.StateDialogParams) this.params;
        Intrinsics.checkNotNullParameter(stateParams, "$params");
        Function1<StateDialogs.StateDialogAction, Unit> callback = stateParams.callback;
        if (callback != null) {
            callback.invoke(StateDialogs.StateDialogAction.Retry);
        }
        _dialog.dismiss();
    }
}
