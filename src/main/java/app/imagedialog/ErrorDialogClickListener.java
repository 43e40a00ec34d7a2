/*
 * Dialog button listener that either reports a purchase result or hands a callback to the shared
 * helper client, then dismisses the dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;

import client.HelperClient;
import helper.HelperHolder;
import helper.HelperTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 1 need a PurchaseParams. Any other kind needs params to be the Function1 passed to the
 * helper.
 */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final Object params;
    public final int kind;

    public ErrorDialogClickListener(int kind, Object params) {
        this.kind = kind;
        this.params = params;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurchaseDialogs.PurchaseParams purchaseParams;
        int code;
        // Kind 0 reports code 1 without a product, and kind 1 reports code 2 with params.product.
        switch (this.kind) {
            case 0:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                code = 1;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(code, null));
                dialogInterface.dismiss();
                return;
            case 1:
                purchaseParams = (PurchaseDialogs.PurchaseParams) this.params;
                Intrinsics.checkNotNullParameter(purchaseParams, "$params");
                code = 2;
                purchaseParams.callback.invoke(new PurchaseDialogs.PurchaseResult(code, purchaseParams.product));
                dialogInterface.dismiss();
                return;
            default:
                Function1 callback = (Function1) this.params;
                // HelperHolder.helper is read at click time. If it was never set, the click throws
                // Kotlin's uninitialized-property exception and the dialog stays open, because
                // dismiss is reached only after submit.
                HelperClient helperClient = HelperHolder.helper;
                if (helperClient != null) {
                    helperClient.submit(new HelperTask(callback));
                    dialogInterface.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("helper");
                    throw null;
                }
        }
    }
}
