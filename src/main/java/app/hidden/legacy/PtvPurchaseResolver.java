/*
 * Decides whether a PTV product can be bought, returning Purchasable, PurchasableWithStatus,
 * Unpurchasable or Undetermined from the product's bundle and a list of existing products. Flags
 * on the product are checked first and can settle the answer alone; next, a product without
 * product info is Undetermined. Otherwise one of three rule groups runs, chosen by whether the
 * list holds a total subscription, else a PTV subscription purchase, else neither. Within each
 * group the answer depends on whether the product is a PTV or total subscription, on login state,
 * and on whether the current pid or another pid holds the existing subscription.
 */
package app.hidden.legacy;

import g8.p_2;

import java.util.ArrayList;
import java.util.Iterator;

import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.ProductKt;

import product.ProductBundle;
import purchase.PurchaseStatusResolver;
import purchase.PurchaseStatusResolver.Result;

import ua.i_2;

public final class PtvPurchaseResolver implements PurchaseStatusResolver<Product.Ptv> {
    /**
     * ListRules, SubsRules and DefaultRules have no members; resolve touches each one only in the
     * branch that applies the matching rule group.
     */
    public final ListRules listRules = new ListRules();

    public static final class ListRules {}

    public final SubsRules subsRules = new SubsRules();

    public final class SubsRules {}

    public final DefaultRules defaultRules = new DefaultRules();

    public final class DefaultRules {}

    @Override
    public final Result resolve(ProductBundle productBundle, ArrayList arrayList) {
        Result earlyResult;
        Result result;
        boolean hasPtvSubs;
        i_2.f(productBundle, "bundle");

        // Flags set on the product itself decide before the subscription rules
        Product.Ptv product = (Product.Ptv) productBundle.getProduct();
        // The non-short-circuit | evaluates every flag getter. Purchasable flags are tested first,
        // so a product carrying both a purchasable and an unpurchasable flag resolves as
        // purchasable.
        if (product.hasPurchasableOverride() | product.hasPurchasableException()) {
            // The status text comes from getOverrideStatus; when it is null the result is
            // Undetermined and the subscription rules are still skipped.
            String productId = product.getOverrideStatus();
            if (productId != null) {
                earlyResult = new Result.PurchasableWithStatus(productId);
            } else {
                earlyResult = Result.Undetermined.INSTANCE;
            }
        } else if (product.hasUnpurchasableOverride() | product.hasUnpurchasableException() | product.hasPurchaseRestriction() | product.hasPurchaseBlock() | product.hasPurchaseLimit()) {
            String productId = product.getOverrideStatus();
            if (productId != null) {
                earlyResult = new Result.Unpurchasable(productId);
            } else {
                earlyResult = Result.Undetermined.INSTANCE;
            }
        } else {
            earlyResult = null;
        }
        // A non-null early result ends resolution; null means no flag was set.
        if (earlyResult != null) {
            return earlyResult;
        }

        // Without product info the list is never consulted.
        if (((Product.Ptv) productBundle.getProduct()).getProductInfo() == null) {
            result = Result.Undetermined.INSTANCE;
        } else if (ProductKt.hasTotalSubs(arrayList)) {
            listRules.getClass();
            if (((Product.Ptv) productBundle.getProduct()).isPtvSubs()) {
                boolean loggedIn = productBundle.isLoggedIn();
                // Logged-in trace: if the total subscription is held by the current pid and this
                // product is PTV-subscribed by the current pid, it is Unpurchasable
                // AlreadySubsSubscribed; if subscribed by another pid, Unpurchasable and needing
                // login; otherwise purchasable with a status. Another pid's total subscription
                // blocks it; neither gives Undetermined.
                if (loggedIn) {
                    result = ProductKt.hasTotalSubsByCurrentPid(arrayList)
                            ? ((Product.Ptv) productBundle.getProduct()).isPtvSubscribedByCurrentPid()
                            ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.AlreadySubsSubscribed.getValue())
                            : ((Product.Ptv) productBundle.getProduct()).isPtvSubscribedByOtherPid()
                            ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedPtvSubsByOtherPidAndRequireLogin.getValue())
                            : new Result.PurchasableWithStatus(Product.Ptv.PurchasableStatus.SubscribedTotalSubsByCurrentPidButCanPurchase.getValue())
                            : ProductKt.hasTotalSubsByOtherPid(arrayList)
                            ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue())
                            : Result.Undetermined.INSTANCE;
                } else {
                    if (loggedIn) {
                        throw new p_2(1);
                    }
                    // Logged out, this group returns Unpurchasable with the require-login status
                    // for both PTV and total subscription products.
                    result = new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPidAndRequireLogin.getValue());
                }
            } else if (((Product.Ptv) productBundle.getProduct()).isTotalSubs()) {
                boolean loggedIn = productBundle.isLoggedIn();
                // An already subscribed product only reports which pid holds it; an unsubscribed
                // one is purchasable only if the current pid holds the list's total subscription.
                if (loggedIn) {
                    result = ((Product.Ptv) productBundle.getProduct()).isSubscribed()
                            ? ((Product.Ptv) productBundle.getProduct()).isTotalSubscribedByCurrentPid()
                            ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.AlreadySubsSubscribed.getValue())
                            : new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue())
                            : ProductKt.hasTotalSubsByCurrentPid(arrayList) ? Result.Purchasable.INSTANCE
                            : new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue());
                } else {
                    if (loggedIn) {
                        throw new p_2(1);
                    }
                    result = new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPidAndRequireLogin.getValue());
                }
            } else {
                // Products of neither kind are Undetermined in this group.
                result = Result.Undetermined.INSTANCE;
            }
        } else {
            // Whether any owned item is a PTV subscription
            check:
            {
                // An empty list skips the scan; otherwise the do-while stops at the first element
                // whose isPtvSubsPurchase is true, sets hasPtvSubs and leaves the outer block,
                // skipping the false assignment.
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    search:
                    {
                        do {
                            if (!it.hasNext()) {
                                break search;
                            }
                        } while (!((Product.Ptv) it.next()).isPtvSubsPurchase());
                        hasPtvSubs = true;
                        break check;
                    }
                }
                hasPtvSubs = false;
            }
            if (hasPtvSubs) {
                subsRules.getClass();
                if (((Product.Ptv) productBundle.getProduct()).isPtvSubs()) {
                    boolean loggedIn = productBundle.isLoggedIn();
                    if (loggedIn) {
                        // If the list holds PTV subscriptions from both another pid and the
                        // current pid, the other-pid check runs first and the product is
                        // Unpurchasable; neither gives Undetermined.
                        result = ProductKt.hasPtvSubsByOtherPid(arrayList)
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedPtvSubsByOtherPid.getValue())
                                : ProductKt.hasPtvSubsByCurrentPid(arrayList)
                                ? ((Product.Ptv) productBundle.getProduct()).isSubscribed()
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.AlreadySubsSubscribed.getValue())
                                : Result.Purchasable.INSTANCE : Result.Undetermined.INSTANCE;
                    } else {
                        if (loggedIn) {
                            throw new p_2(1);
                        }
                        // Logged out, a subscribed product is always Unpurchasable, with
                        // AlreadySubsSubscribed only when the current pid holds it; an
                        // unsubscribed one is blocked only if another pid's PTV subscription is in
                        // the list.
                        result = ((Product.Ptv) productBundle.getProduct()).isSubscribed()
                                ? ((Product.Ptv) productBundle.getProduct()).isPtvSubscribedByCurrentPid()
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.AlreadySubsSubscribed.getValue())
                                : new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedPtvSubsByOtherPidAndRequireLogin.getValue())
                                : ProductKt.hasPtvSubsByOtherPid(arrayList)
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedPtvSubsByOtherPidAndRequireLogin.getValue())
                                : Result.Purchasable.INSTANCE;
                    }
                } else if (((Product.Ptv) productBundle.getProduct()).isTotalSubs()) {
                    boolean loggedIn = productBundle.isLoggedIn();
                    if (loggedIn) {
                        // For a total subscription the product's own subscribed state decides
                        // first; the list's PTV subscription ownership matters only when it is not
                        // subscribed.
                        result = ((Product.Ptv) productBundle.getProduct()).isSubscribed()
                                ? ((Product.Ptv) productBundle.getProduct()).isTotalSubscribedByCurrentPid()
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.AlreadySubsSubscribed.getValue())
                                : new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue())
                                : ProductKt.hasPtvSubsByOtherPid(arrayList)
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedPtvSubsByOtherPid.getValue())
                                : ProductKt.hasPtvSubsByCurrentPid(arrayList) ? Result.Purchasable.INSTANCE : Result.Undetermined.INSTANCE;
                    } else {
                        if (loggedIn) {
                            throw new p_2(1);
                        }
                        // Example: logged out, a PTV subscription purchase in the list, and an
                        // unsubscribed total subscription product give PurchasableWithStatus
                        // RequireLoginWhenPurchaseTotalSubs, so it stays buyable but requests
                        // login.
                        result = ((Product.Ptv) productBundle.getProduct()).isSubscribed()
                                ? new Result.Unpurchasable(Product.Ptv.UnPurchasableStatus.SubscribedTotalSubsByOtherPidAndRequireLogin.getValue())
                                : new Result.PurchasableWithStatus(Product.Ptv.PurchasableStatus.RequireLoginWhenPurchaseTotalSubs.getValue());
                    }
                } else {
                    result = Result.Undetermined.INSTANCE;
                }
            } else {
                defaultRules.getClass();
                // With no relevant subscription in the list, a PTV subscription is always
                // Purchasable, and login matters only for a total subscription.
                if (((Product.Ptv) productBundle.getProduct()).isPtvSubs()) {
                    result = Result.Purchasable.INSTANCE;
                } else if (((Product.Ptv) productBundle.getProduct()).isTotalSubs()) {
                    if (productBundle.isLoggedIn()) {
                        result = Result.Purchasable.INSTANCE;
                    } else {
                        result = new Result.PurchasableWithStatus(Product.Ptv.PurchasableStatus.RequireLoginWhenPurchaseTotalSubs.getValue());
                    }
                } else {
                    result = Result.Undetermined.INSTANCE;
                }
            }
        }
        return result;
    }
}
