/*
 * Maps the which value fixed at construction to a ProductDialogAction: 0 and 1 report Confirm, and
 * any other value reports Login. Every branch dismisses the dialog after invoking params.callback.
 * ProductDialogs passes only 0 and 1, so from those dialogs it reports Confirm.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ProductLoginListener implements DialogInterface.OnClickListener {
    public final ProductDialogs.ProductDialogParams params;
    public final int which;

    public ProductLoginListener(ProductDialogs.ProductDialogParams params, int which) {
        this.which = which;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        ProductDialogs.ProductDialogAction confirm = ProductDialogs.ProductDialogAction.Confirm;
        switch (this.which) {
            // Confirm button click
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
                // Default case, for example which 2: the only branch here that reports Login.
                this.params.callback.invoke(ProductDialogs.ProductDialogAction.Login);
                _dialog.dismiss();
                break;
        }
    }
}
