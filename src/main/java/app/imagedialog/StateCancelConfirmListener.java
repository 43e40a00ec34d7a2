/*
 * Turns the which value fixed at construction into a StateDialogAction: 0 sends Cancel and any
 * other value sends Confirm. StateDialogs uses 0 for the Close button of the server-error dialog
 * and 1 for the retry-over Confirm button.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateCancelConfirmListener implements DialogInterface.OnClickListener {
    public final StateDialogs.StateDialogParams params;
    public final int which;

    public StateCancelConfirmListener(StateDialogs.StateDialogParams params, int which) {
        this.which = which;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        switch (this.which) {
            // Close/Confirm 버튼 클릭
            case 0: {
                Intrinsics.checkNotNullParameter(this.params, "$params");
                Function1<StateDialogs.StateDialogAction, Unit> callback = this.params.callback;
                // callback is optional in StateDialogParams; when it is null, the click still
                // dismisses the dialog.
                if (callback != null) {
                    callback.invoke(StateDialogs.StateDialogAction.Cancel);
                }
                _dialog.dismiss();
                break;
            }
            // For example, which 1 from the retry-over dialog lands here and reports Confirm.
            default: {
                Intrinsics.checkNotNullParameter(this.params, "$params");
                Function1<StateDialogs.StateDialogAction, Unit> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(StateDialogs.StateDialogAction.Confirm);
                }
                _dialog.dismiss();
                break;
            }
        }
    }
}
