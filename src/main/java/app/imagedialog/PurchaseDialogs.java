/*
 * Builds the purchase-flow dialogs and the value types they pass around. Each show method creates
 * an AlertDialog.Builder on params.context, sets a message resource and attaches a negative and a
 * positive button whose listeners receive the same PurchaseParams. It then disables cancelling and
 * passes the builder to AlertDialogs.createAndShow. PurchaseParams carries the context, the
 * product and a Function1 taking a PurchaseResult. PurchaseResult pairs an int case code with an
 * optional product.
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

public final class PurchaseDialogs {

    public static void showPurchaseDialog(PurchaseParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.subscribed_subs_but_can_purchase);
        // Both listeners get the same params object. ErrorDialogClickListener takes (int, params)
        // while SelectDialogClickListener takes (params, int), so argument order differs per
        // class.
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_cancel,
                        new ErrorDialogClickListener(0, params))
                .setPositiveButton(R.string.membership_purchase,
                        new SelectDialogClickListener(params, 0));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public static void showLoginDialog(PurchaseParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.require_login_when_purchase_subs);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_cancel,
                        new RetryDialogClickListener(0, params))
                .setPositiveButton(R.string.membership_do_login,
                        new ConfirmDialogClickListener(0, params));
        // setCancelable(false) keeps back press and outside touches from closing the dialog,
        // leaving the two buttons as the way out.
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    public static void showPurchasedDialog(PurchaseParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.duplicate_subscribe);
        AlertDialog.Builder dialogBuilder = builder
                .setNegativeButton(R.string.membership_cancel_purchase,
                        new CancelDialogClickListener(params, 0))
                .setPositiveButton(R.string.membership_purchase,
                        new RetryDialogClickListener(1, params));
        dialogBuilder.setCancelable(false);
        AlertDialogs.createAndShow(dialogBuilder, "Builder(params.context)\n\u2026se)\n            .create()");
    }

    /**
     * Immutable holder handed to both buttons of a dialog. equals compares context, product and
     * callback, and hashCode combines the same fields as (context * 31 + product) * 31 + callback.
     */
    public static final class PurchaseParams {
        public final Context context;
        public final Product product;
        public final Function1<PurchaseResult, Unit> callback;

        /**
         * The handler is kept as Function1<PurchaseResult, Unit>, so its class must implement that
         * interface. Only context and product are null-checked here.
         */
        public PurchaseParams(FragmentActivity context, Product product, membership.PurchaseResultHandler callback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(product, "product");
            this.context = context;
            this.product = product;
            this.callback = callback;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PurchaseDialogs.PurchaseParams)) {
                return false;
            }
            PurchaseDialogs.PurchaseParams otherParams = (PurchaseDialogs.PurchaseParams) other;
            if (!Intrinsics.areEqual(this.context, otherParams.context)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.product, otherParams.product)) {
                return false;
            }
            return Intrinsics.areEqual(this.callback, otherParams.callback);
        }

        @Override
        public final int hashCode() {
            int hash = this.context.hashCode();
            hash = (hash * 31) + this.product.hashCode();
            // callback.hashCode() is called without a null check, so hashing needs a non-null
            // callback.
            return (hash * 31) + this.callback.hashCode();
        }

        @Override
        public final String toString() {
            return "Params(context=" + this.context + ", product=" + this.product + ", callback=" + this.callback + ')';
        }
    }

    /**
     * Result value for the purchase callback: caseType is an int code and product may be null.
     */
    public static final class PurchaseResult {
        public final int caseType;
        public final Product product;

        // Not meant to be called; always fails.
        public PurchaseResult() {
            throw null;
        }

        public PurchaseResult(int caseType, Product product) {
            f4.EnumChecks.checkNotNull(caseType, "case");
            this.caseType = caseType;
            this.product = product;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PurchaseDialogs.PurchaseResult)) {
                return false;
            }
            PurchaseDialogs.PurchaseResult otherResult = (PurchaseDialogs.PurchaseResult) other;
            // caseType is a plain int, so it is compared by value before the product is checked.
            if (this.caseType != otherResult.caseType) {
                return false;
            }
            return Intrinsics.areEqual(this.product, otherResult.product);
        }

        @Override
        public final int hashCode() {
            int hash = s.EnumHashes.hashOf(this.caseType);
            // A null product adds 0, so for a null product the hash is hashOf(caseType) * 31.
            return (hash * 31) + (this.product == null ? 0 : this.product.hashCode());
        }

        @Override
        public final String toString() {
            return "ReturnData(case=" + k0.ResultCases.nameOf(this.caseType) + ", product=" + this.product + ')';
        }
    }
}
