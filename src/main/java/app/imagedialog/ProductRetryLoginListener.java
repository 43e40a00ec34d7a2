/*
 * Maps the which value fixed at construction to a product action: 0 or 1 sends Confirm to
 * params.callback, and any other value sends Login. The dialog is dismissed afterwards in each
 * case. In ProductDialogs, which 1 backs the scheduled-for-sale Confirm button and which 2 backs
 * the Login button of the login-required dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ProductRetryLoginListener implements DialogInterface.OnClickListener {
    public final ProductDialogs.ProductDialogParams params;
    public final int which;

    public ProductRetryLoginListener(ProductDialogs.ProductDialogParams params, int which) {
        this.which = which;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        ProductDialogs.ProductDialogAction confirm = ProductDialogs.ProductDialogAction.Confirm;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.params, "$params");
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
                // Reached with which 2, so a tap on the login button reports Login.
                this.params.callback.invoke(ProductDialogs.ProductDialogAction.Login);
                _dialog.dismiss();
                break;
        }
    }
}
