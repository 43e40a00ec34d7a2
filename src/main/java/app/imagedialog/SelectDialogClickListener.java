/*
 * Dialog button listener for purchase dialogs that reports a PurchaseResult through
 * params.callback and then dismisses the dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class SelectDialogClickListener implements DialogInterface.OnClickListener {
    public final PurchaseDialogs.PurchaseParams params;
    public final int kind;

    public SelectDialogClickListener(PurchaseDialogs.PurchaseParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurchaseDialogs.PurchaseParams purchaseParams;
        int code;
        // Kind 0 reports code 2 with params.product, and every other kind reports code 1 with no
        // product. Both branches call back before dismissing.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                purchaseParams = this.params;
                code = 2;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(code, purchaseParams.product));
                dialogInterface.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                purchaseParams = this.params;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(1, null));
                dialogInterface.dismiss();
                return;
        }
    }
}
