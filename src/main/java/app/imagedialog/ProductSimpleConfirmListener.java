/*
 * Reports ProductDialogAction.Confirm to params.callback and then dismisses the dialog. The which
 * field picks between two branches that do the same thing, so any value gives the same result.
 */
package app.imagedialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSimpleConfirmListener implements DialogInterface.OnClickListener {
    public final int which;
    public final ProductDialogs.ProductDialogParams params;

    public ProductSimpleConfirmListener(ProductDialogs.ProductDialogParams params, int which) {
        this.which = which;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        ProductDialogs.ProductDialogAction confirm = ProductDialogs.ProductDialogAction.Confirm;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(this.params, "$params");
                // There is no null check on callback, so params must carry one; otherwise this
                // throws before dismiss is reached.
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
