/*
 * Dialog button listener whose non-purchase branch sends Retry. Kinds 0 to 2 cast params to
 * PurchaseParams and report a PurchaseResult, and any other kind casts params to
 * StateDialogParams. In every branch the listener notifies before it dismisses the dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Its type must match kind. A PurchaseParams given with a kind above 2, or a StateDialogParams
     * with kinds 0 to 2, fails with ClassCastException on click.
     */
    public final Object params;
    public final int kind;

    public RetryDialogClickListener(int kind, Object params) {
        this.kind = kind;
        this.params = params;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurchaseDialogs.PurchaseParams purchaseParams;
        int code;
        // Kinds 0 and 2 both report code 1 with no product, and kind 1 reports code 2 with
        // params.product.
        switch (this.kind) {
            case 0:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(1, null));
                dialogInterface.dismiss();
                return;
            case 1:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                code = 2;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(code, purchaseParams.product));
                dialogInterface.dismiss();
                return;
            case 2:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(1, null));
                dialogInterface.dismiss();
                return;
            default:
                StateDialogs.StateDialogParams stateDialogParams = (StateDialogs.StateDialogParams) this.params;
                Intrinsics.checkNotNullParameter(stateDialogParams, "$params");
                Function1<StateDialogs.StateDialogAction, Unit> callback = stateDialogParams.callback;
                // A null callback skips the notification, but the dialog is still dismissed.
                if (callback != null) {
                    callback.invoke(StateDialogs.StateDialogAction.Retry);
                }
                dialogInterface.dismiss();
        }
    }
}
