/*
 * Reports ProductDialogAction.Confirm to params.callback and then dismisses the dialog, whichever
 * button is clicked. All three switch branches run the same steps, so the which value given at
 * construction does not change the outcome. ProductDialogs passes 1 for the not-supported-country
 * dialog and 2 for the Cancel button of the login-required dialog.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCancelLoginListener implements DialogInterface.OnClickListener {
    public final ProductDialogs.ProductDialogParams params;
    public final int which;

    public ProductCancelLoginListener(ProductDialogs.ProductDialogParams params, int which) {
        this.which = which;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        ProductDialogs.ProductDialogAction confirm = ProductDialogs.ProductDialogAction.Confirm;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                // The callback is called without a null check, so params must carry a callback.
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
