/*
 * Builds and shows the membership product dialogs. Each static method creates an
 * AlertDialog.Builder on params.context, sets a message resource and attaches one or two buttons
 * whose listeners share the same ProductDialogParams. It then makes the dialog non-cancelable and
 * passes the builder to AlertDialogs.createAndShow. The listeners report the click as a
 * ProductDialogAction through params.callback and dismiss the dialog, so the caller learns the
 * choice only through that callback. Of these six dialogs, only the login button of
 * showSubscribedByOtherPidRequireLogin yields Login; every other button yields Confirm.
 */
package app.imagedialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.ssgamelib.R;

public final class ProductDialogs {

    public static void showReadyForDownUpGrade(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.ready_for_down_up_grade);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_confirm, new ProductConfirmListener(params,0));
        // Non-cancelable means back press or an outside touch cannot close the dialog, so the user
        // leaves through the button, which reaches the callback.
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public static void showNotSupportedCountry(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.not_supported_country);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_confirm, new ProductCancelLoginListener(params,1));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public static void showScheduledForSale(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.scheduled_for_sale);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_confirm, new ProductRetryLoginListener(params,1));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public static void showSubscribedByOtherPid(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.subscribed_subs_by_other_pid);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_confirm, new ProductLoginListener(params,0));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    /**
     * Worked example: Cancel runs ProductCancelLoginListener(2), whose branches all report
     * Confirm. The login button runs ProductRetryLoginListener(2), where 2 hits the default branch
     * and reports Login.
     */
    public static void showSubscribedByOtherPidRequireLogin(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.subscribed_subs_by_other_pid_and_require_login);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_cancel, new ProductCancelLoginListener(params,2))
                .setPositiveButton(R.string.membership_do_login, new ProductRetryLoginListener(params,2));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public static void showPurchasedOtherPidRequireLogin(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.purchased_nc_item_by_other_pid_and_require_login);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_confirm, new ProductLoginListener(params,1));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public enum ProductDialogAction {
        Confirm,
        Login
    }

    /**
     * Value holder shared by a dialog and its listeners. equals compares context, product and
     * callback, and hashCode mixes the same three fields with the factor 31, so equal params hash
     * equally.
     */
    public static final class ProductDialogParams {
        public final Context context;
        public final Product product;
        public final Function1<ProductDialogAction, Unit> callback;

        /**
         * The handler is stored as a Function1<ProductDialogAction, Unit>, so its type must
         * implement that interface. Context and product are null-checked here; the callback is
         * not.
         */
        public ProductDialogParams(FragmentActivity context, Product product, membership.ResultSwitchHandler callback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(product, "product");
            this.context = context;
            this.product = product;
            this.callback = callback;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProductDialogParams)) {
                return false;
            }
            ProductDialogParams params = (ProductDialogParams) o;
            if (!Intrinsics.areEqual(context, params.context)) {
                return false;
            }
            if (!Intrinsics.areEqual(product, params.product)) {
                return false;
            }
            return Intrinsics.areEqual(this.callback, params.callback);
        }

        @Override
        public final int hashCode() {
            int hash = this.context.hashCode();
            hash = (hash * 31) + this.product.hashCode();
            // callback.hashCode() is called directly, so hashing requires a non-null callback even
            // though equals accepts null through areEqual.
            return (hash * 31) + this.callback.hashCode();
        }

        @Override
        public final String toString() {
            return "Params(context=" + context + ", product=" + this.product + ", callback=" + this.callback + ')';
        }
    }
}
