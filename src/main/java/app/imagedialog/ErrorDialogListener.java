/*
 * Handles a dialog button click by switching on the which value fixed at construction, not on the
 * button index Android passes to onClick. With which 0, target must be a StateDialogParams: its
 * optional callback gets StateDialogAction.Cancel and the dialog is dismissed. StateDialogs uses
 * this for the Close button of its generic error dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public ErrorDialogListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        switch (this.which) {
            // Close 버튼 클릭
            case 0:
                StateDialogs.StateDialogParams params = (StateDialogs.StateDialogParams) this.target;
                Intrinsics.checkNotNullParameter(params, "$params");
                Function1<StateDialogs.StateDialogAction, Unit> stateCallback = params.callback;
                if (stateCallback != null) {
                    stateCallback.invoke(StateDialogs.StateDialogAction.Cancel);
                }
                _dialog.dismiss();
                break;

            default:
                // Any other which needs a Function1 target, which receives Boolean.FALSE; this
                // branch does not call dismiss itself.
                Function1 onPopupClosed = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onPopupClosed, "$onPopupClosed");
                onPopupClosed.invoke(Boolean.FALSE);
                break;
        }
    }
}
