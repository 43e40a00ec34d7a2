/*
 * Dialog button listener that reports a purchase outcome through the params' callback and then
 * dismisses the dialog. The outcome reported depends on kind, which is fixed at construction.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final PurchaseDialogs.PurchaseParams params;
    public final int kind;

    public CancelDialogClickListener(PurchaseDialogs.PurchaseParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurchaseDialogs.PurchaseParams purchaseParams;
        // Kind 0 reports code 1 with no product, and every other kind reports code 3 with
        // params.product. In both branches the callback runs before dismiss.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                this.params.callback.invoke(new PurchaseDialogs.PurchaseResult(1, null));
                dialogInterface.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                purchaseParams = this.params;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(3, purchaseParams.product));
                dialogInterface.dismiss();
        }
    }
}
