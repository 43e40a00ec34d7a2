/*
 * Sends ProductDialogAction.Confirm to params.callback and dismisses the dialog for every which
 * value, because the three switch branches are identical. ProductDialogs builds it with which 0
 * for the single Confirm button of the down/upgrade-ready dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ProductConfirmListener implements DialogInterface.OnClickListener {
    public final ProductDialogs.ProductDialogParams params;
    public final int which;

    public ProductConfirmListener(ProductDialogs.ProductDialogParams params, int which) {
        this.which = which;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        ProductDialogs.ProductDialogAction confirm = ProductDialogs.ProductDialogAction.Confirm;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                // The callback runs while the dialog is still showing; a null callback throws
                // here, and dismiss is then never reached.
                this.params.callback.invoke(confirm);
                _dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                this.params.callback.invoke(confirm);
                _dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                this.params.callback.invoke(confirm);
                _dialog.dismiss();
                break;
        }
    }
}
