/*
 * Chooses which dialog or message to show for membership events from the view model. With type 0,
 * any value shows the RetryOver state dialog. Otherwise the value is taken as a Product and
 * wrapped with the activity and a fresh PurchaseResultHandler into PurchaseParams. It is then
 * refreshed with the context and tested against an ordered series of state checks. The first
 * matching check decides the response: a PurchaseDialogs dialog, an inline AlertDialog, or a
 * fallback message. Later checks are never reached.
 */
package membership;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import app.imagedialog.AlertDialogs;
import androidx.lifecycle.Observer;

import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.ssgamelib.R;

import app.imagedialog.RetryDialogClickListener;
import app.imagedialog.ConfirmDialogClickListener;
import app.imagedialog.ErrorDialogClickListener;
import app.imagedialog.SelectDialogClickListener;
import app.imagedialog.CancelDialogClickListener;
import app.imagedialog.PurchaseDialogs;
import app.imagedialog.StateDialogs;
import config.DebugConfig;
import util.ContextUtils;

/**
 * type selects the behaviour of onChanged: 0 for the retry-over dialog, any other value for
 * product dialogs.
 */
public final class ProductObserver implements Observer {
    public final int type;
    public final MembershipBinder owner;

    public ProductObserver(MembershipBinder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                State state = State.RetryOver;
                // The incoming value is never read on this path.
                FragmentActivity activity = this.owner.activity;
                StateDialogs.show(new StateDialogs.StateDialogParams(activity, state, null));
                return;
            }
            default: {
                // A value that is not a Product fails this cast with ClassCastException.
                Product product = (Product) obj;
                // A new handler is created for each event and bound to the same binder. It travels
                // inside the params to every PurchaseDialogs call below.
                PurchaseResultHandler handler = new PurchaseResultHandler(this.owner);
                FragmentActivity activity = this.owner.activity;
                PurchaseDialogs.PurchaseParams params = new PurchaseDialogs.PurchaseParams(activity, product, handler);
                Product selected = params.product;
                // Ptv is tested first. A product that is neither Ptv nor Interactive gets no
                // dialog and no message.
                boolean isPtv = selected instanceof Product.Ptv;
                String invalidSuffix = " Invalid product type!";
                Context context = params.context;
                if (isPtv) {
                    if (!isPtv) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Product.Ptv ptv = (Product.Ptv) selected;
                    ptv.refresh(context);
                    // The order of checks breaks ties. For example, a Ptv that is both purchasable
                    // and purchased gets the purchase dialog, never the purchased one.
                    if (ptv.isPurchasable() || ptv.isRenewable()) {
                        PurchaseDialogs.showPurchaseDialog(params);
                    } else if (ptv.isPurchased()) {
                        PurchaseDialogs.showPurchasedDialog(params);
                    } else if (ptv.isLoginRequired()) {
                        PurchaseDialogs.showLoginDialog(params);
                    } else {
                        // With no matching state, debug builds show the fixed prefix plus the
                        // state name; other builds show the localized item-unavailable string.
                        ContextUtils.showMessage(context,
                                DebugConfig.enabled
                                ? "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + ptv.getStateName()
                                + " Invalid product type!"
                                : ContextUtils.getString(context, R.string.membership_item_unavailable));
                    }
                } else {
                    boolean isInteractive = selected instanceof Product.Interactive;
                    if (isInteractive) {
                        if (!isInteractive) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Product.Interactive interactive = (Product.Interactive) selected;
                        interactive.refresh(context);
                        String message;
                        // An anonymous product consults only the two anonymous checks; all the
                        // logged-in checks below are skipped.
                        if (interactive.isAnonymous()) {
                            // If login is needed, the login dialog wins even when anonymous
                            // purchase is also allowed.
                            if (interactive.needsLoginWhenAnonymous()) {
                                PurchaseDialogs.showLoginDialog(params);
                                return;
                            }
                            if (interactive.canPurchaseWhenAnonymous()) {
                                PurchaseDialogs.showPurchaseDialog(params);
                                return;
                            }
                            // Only the anonymous fallback appends invalidSuffix to the debug text.
                            if (DebugConfig.enabled) {
                                message = "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : "
                                        + interactive.getStateName() + invalidSuffix;
                            } else {
                                message = ContextUtils.getString(context, R.string.membership_item_unavailable);
                            }
                        } else {
                            // Logged-in checks run in this order: purchase, login, subscribed by
                            // another pid, already purchased, unsubscribed by another pid, then
                            // the nc-item case.
                            if (interactive.canPurchase()) {
                                PurchaseDialogs.showPurchaseDialog(params);
                                return;
                            }
                            if (interactive.needsLogin()) {
                                PurchaseDialogs.showLoginDialog(params);
                                return;
                            }
                            if (interactive.isSubscribedByOtherPidButCanPurchase()) {
                                // Each other-pid case builds an AlertDialog inline rather than
                                // calling PurchaseDialogs. It has its own message and two buttons
                                // whose listeners receive the same params.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(R.string.subscribed_subs_by_other_pid_but_can_purchase);
                                AlertDialog.Builder configured = builder.setNegativeButton(R.string.membership_cancel,
                                        new RetryDialogClickListener(2, params))
                                        .setPositiveButton(R.string.membership_purchase, new ConfirmDialogClickListener(2, params));
                                // Not cancelable, so the back key cannot dismiss it; the user must
                                // press one of the two buttons.
                                configured.setCancelable(false);
                                AlertDialogs.createAndShow(configured, "Builder(params.context)\n\u2026se)\n            .create()");
                                return;
                            }
                            if (interactive.isAlreadyPurchased()) {
                                PurchaseDialogs.showPurchasedDialog(params);
                                return;
                            }
                            if (interactive.isUnsubscribedByOtherPidAndRequireLogin()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(R.string.unsubscribed_subs_by_other_pid_and_require_login);
                                AlertDialog.Builder configured = builder.setNegativeButton(R.string.membership_cancel,
                                        new SelectDialogClickListener(params, 1))
                                        .setPositiveButton(R.string.membership_do_login, new CancelDialogClickListener(params, 1));
                                configured.setCancelable(false);
                                AlertDialogs.createAndShow(configured, "Builder(params.context)\n\u2026se)\n            .create()");
                                return;
                            }
                            if (interactive.isPurchasedNcItemByOtherPidButCanPurchase()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(R.string.purchased_nc_item_by_other_pid_but_can_purchase);
                                // The listener classes and their numeric tags differ for each
                                // dialog, so what each button does depends on the pair chosen
                                // here.
                                AlertDialog.Builder configured = builder.setNegativeButton(R.string.membership_cancel,
                                        new ConfirmDialogClickListener(1, params))
                                        .setPositiveButton(R.string.membership_purchase, new ErrorDialogClickListener(1, params));
                                configured.setCancelable(false);
                                AlertDialogs.createAndShow(configured, "Builder(params.context)\n\u2026se)\n            .create()");
                                return;
                            }
                            if (DebugConfig.enabled) {
                                message = "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + interactive.getStateName();
                            } else {
                                message = ContextUtils.getString(context, R.string.membership_item_unavailable);
                            }
                        }
                        // Only the two fallback branches reach this line; every other match has
                        // already returned after showing its dialog.
                        ContextUtils.showMessage(context, message);
                    }
                }
                return;
            }
        }
    }
}
