/*
 * Dialog button listener whose kind decides both how params is cast and what is reported. Kinds 0
 * to 2 treat params as PurchaseParams and pass a PurchaseResult to its callback. Any other kind
 * treats params as StateDialogParams and sends Confirm. Every branch notifies first and dismisses
 * the dialog afterwards.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Typed Object because its real type depends on kind. A mismatched pair fails with
     * ClassCastException in onClick, not at construction.
     */
    public final Object params;
    public final int kind;

    public ConfirmDialogClickListener(int kind, Object params) {
        this.kind = kind;
        this.params = params;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurchaseDialogs.PurchaseParams purchaseParams;
        int code;
        // Kind 0 gives code 3 with the product, kind 1 gives code 1 with a null product, and kind
        // 2 gives code 2 with the product.
        switch (this.kind) {
            case 0:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                code = 3;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(code, purchaseParams.product));
                dialogInterface.dismiss();
                return;
            case 1:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(1, null));
                dialogInterface.dismiss();
                return;
            case 2:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                code = 2;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(code, purchaseParams.product));
                dialogInterface.dismiss();
                return;
            default:
                StateDialogs.StateDialogParams stateDialogParams = (StateDialogs.StateDialogParams) this.params;
                Intrinsics.checkNotNullParameter(stateDialogParams, "$params");
                Function1<StateDialogs.StateDialogAction, Unit> callback = stateDialogParams.callback;
                // The state callback may be null, and then the click only dismisses the dialog.
                if (callback != null) {
                    callback.invoke(StateDialogs.StateDialogAction.Confirm);
                }
                dialogInterface.dismiss();
        }
    }
}
