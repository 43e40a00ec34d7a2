/*
 * Maps an interactive product, the login state in its bundle, and a list of related products to a
 * StatusResolver.Status: Purchasable, Unpurchasable, Available or Invalid. Product flags are tried
 * first, then store info. After that, a tree splits on whether the list holds a total
 * subscription, then on the product's kind, then on login and on which pid bought it. Purchasable
 * and Unpurchasable carry a message, either the product's own status message or the value of a
 * named status constant.
 */
package app.interactive.product;

import g8.p_2;

import java.util.ArrayList;

import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.ProductKt;

import product.ProductBundle;
import product.StatusResolver;

import ua.i_2;

public final class InteractiveStatusResolver implements StatusResolver<Product.Interactive> {
    public final PurchaseHelper purchaseHelper = new PurchaseHelper();
    public final SubscriptionHelper subscriptionHelper = new SubscriptionHelper();

    public static final class PurchaseHelper {
    }

    public static final class SubscriptionHelper {
    }

    @Override
    public final StatusResolver.Status resolveStatus(ProductBundle productBundle, ArrayList arrayList) {
        StatusResolver.Status status;
        i_2.f(productBundle, "bundle");
        Product.Interactive interactive = (Product.Interactive) productBundle.getProduct();
        // Flags on the product itself decide the status before any ownership checks.
        if (interactive.isForcedPurchasable()) {
            String message = interactive.getStatusMessage();
            if (message != null) {
                status = new StatusResolver.Status.Purchasable(message);
            } else {
                status = StatusResolver.Status.Invalid.INSTANCE;
            }
        } else if (interactive.isBlocked() | interactive.isExpired() | interactive.isHidden() | interactive.isSoldOut() | interactive.isUnreleased()) {
            String message2 = interactive.getStatusMessage();
            if (message2 != null) {
                status = new StatusResolver.Status.Unpurchasable(message2);
            } else {
                status = StatusResolver.Status.Invalid.INSTANCE;
            }
        } else {
            // null means no flag applied, so resolution goes on to the store info check.
            status = null;
        }
        if (status != null) {
            return status;
        }
        // Without store info nothing else is checked, so even a purchased product resolves
        // Invalid.
        if (((Product.Interactive) productBundle.getProduct()).getStoreInfo() == null) {
            return StatusResolver.Status.Invalid.INSTANCE;
        }
        // The list holds a total subscription. Example: logged in, the product is the total
        // subscription, purchased and subscribed by the current pid, which gives Unpurchasable
        // with AlreadySubscribed.
        if (ProductKt.hasTotalSubscription(arrayList)) {
            this.purchaseHelper.getClass();
            if (((Product.Interactive) productBundle.getProduct()).isTotalSubscription()) {
                boolean purchased = ((Product.Interactive) productBundle.getProduct()).isPurchased();
                // A purchased total subscription is always Unpurchasable here; only the message
                // changes with login and with whether the current pid holds it.
                if (purchased) {
                    if (productBundle.isLoggedIn()) {
                        if (((Product.Interactive) productBundle.getProduct()).isSubscribedByCurrentPid()) {
                            return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadySubscribed.getValue());
                        }
                        return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue());
                    }
                    return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.SubscribedTotalSubsByOtherPidAndRequireLogin.getValue());
                }
                if (purchased) {
                    throw new p_2(1);
                } else if (productBundle.isLoggedIn()) {
                    // Not purchased and logged in: another pid's total subscription blocks the
                    // purchase. Otherwise a purchase notice makes the product Purchasable with its
                    // own message, or Invalid when that is null, and with no notice it is
                    // Available.
                    if (ProductKt.hasTotalSubsByOtherPid(arrayList)) {
                        return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue());
                    }
                    if (((Product.Interactive) productBundle.getProduct()).hasPurchaseNotice()) {
                        String message3 = ((Product.Interactive) productBundle.getProduct()).getStatusMessage();
                        if (message3 != null) {
                            return new StatusResolver.Status.Purchasable(message3);
                        }
                        return StatusResolver.Status.Invalid.INSTANCE;
                    }
                    return StatusResolver.Status.Available.INSTANCE;
                } else {
                    // Logged out and not purchased stays Purchasable, with a login-required
                    // message.
                    return new StatusResolver.Status.Purchasable(Product.Interactive.PurchasableStatus.UnSubscribedSubsRequireLogin.getValue());
                }
            } else if (((Product.Interactive) productBundle.getProduct()).isNonConsumable()) {
                boolean purchased = ((Product.Interactive) productBundle.getProduct()).isPurchased();
                if (purchased) {
                    // Purchased and logged in: a purchase by the current pid always reads
                    // AlreadyPurchased. Otherwise the message is SubscribedTotalSubsByOtherPid
                    // when the list holds another pid's total subscription or another pid bought
                    // the product, and the result is Invalid when neither holds.
                    if (productBundle.isLoggedIn()) {
                        if (ProductKt.hasTotalSubsByOtherPid(arrayList)) {
                            if (((Product.Interactive) productBundle.getProduct()).isPurchasedByCurrentPid()) {
                                return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadyPurchased.getValue());
                            }
                            return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue());
                        } else if (((Product.Interactive) productBundle.getProduct()).isPurchasedByCurrentPid()) {
                            return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadyPurchased.getValue());
                        } else {
                            if (((Product.Interactive) productBundle.getProduct()).isPurchasedByOtherPid()) {
                                return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.SubscribedTotalSubsByOtherPid.getValue());
                            }
                            return StatusResolver.Status.Invalid.INSTANCE;
                        }
                    }
                    // Purchased but logged out gives AlreadyPurchased, with no pid checks.
                    return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadyPurchased.getValue());
                } else if (purchased) {
                    throw new p_2(1);
                } else if (productBundle.isLoggedIn()) {
                    // Not purchased and logged in is always Purchasable; the message depends on
                    // whether the list's total subscription belongs to the current pid.
                    if (ProductKt.hasTotalSubsByCurrentPid(arrayList)) {
                        return new StatusResolver.Status.Purchasable(Product.Interactive.PurchasableStatus.SubscribedTotalSubsButCanPurchase.getValue());
                    }
                    return new StatusResolver.Status.Purchasable(Product.Interactive.PurchasableStatus.SubscribedTotalSubsByOtherPidButCanPurchase.getValue());
                } else {
                    // Logged out and not purchased is Unpurchasable here, whereas a logged-out
                    // total subscription in this branch stays Purchasable.
                    return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.SubscribedTotalSubsByOtherPidAndRequireLogin.getValue());
                }
            } else {
                // A product that is neither a total subscription nor non-consumable is Invalid in
                // both branches.
                return StatusResolver.Status.Invalid.INSTANCE;
            }
        } else {
            // The list holds no total subscription.
            this.subscriptionHelper.getClass();
            if (((Product.Interactive) productBundle.getProduct()).isTotalSubscription()) {
                // A total subscription here is never Unpurchasable. Logged in, it is Available, or
                // Purchasable with a notice when the list holds another pid's non-consumable item.
                // Logged out, it is Purchasable with a login-required message.
                if (productBundle.isLoggedIn()) {
                    if (ProductKt.hasNcItemByOtherPid(arrayList)) {
                        return new StatusResolver.Status.Purchasable(Product.Interactive.PurchasableStatus.PurchasedNcItemByOtherPidButCanPurchase.getValue());
                    }
                    return StatusResolver.Status.Available.INSTANCE;
                }
                return new StatusResolver.Status.Purchasable(Product.Interactive.PurchasableStatus.RequireLoginWhenPurchaseTotalSubs.getValue());
            } else if (((Product.Interactive) productBundle.getProduct()).isNonConsumable()) {
                if (productBundle.isLoggedIn()) {
                    // While the list holds another pid's item, purchase by another pid is tested
                    // before purchase by the current pid, and the reverse applies otherwise, so a
                    // product marked as bought by both gets a different message in each case.
                    // Bought by neither with that item present gives Purchasable.
                    if (ProductKt.hasNcItemByOtherPid(arrayList)) {
                        if (((Product.Interactive) productBundle.getProduct()).isPurchasedByOtherPid()) {
                            return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.PurchasedNcItemByOtherPidAndRequireLogin.getValue());
                        }
                        if (((Product.Interactive) productBundle.getProduct()).isPurchasedByCurrentPid()) {
                            return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadyPurchased.getValue());
                        }
                        return new StatusResolver.Status.Purchasable(Product.Interactive.PurchasableStatus.PurchasedNcItemByOtherPidButCanPurchase.getValue());
                    }
                    if (((Product.Interactive) productBundle.getProduct()).isPurchasedByCurrentPid()) {
                        return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadyPurchased.getValue());
                    }
                    if (((Product.Interactive) productBundle.getProduct()).isPurchasedByOtherPid()) {
                        return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.PurchasedNcItemByOtherPidAndRequireLogin.getValue());
                    }
                } else if (((Product.Interactive) productBundle.getProduct()).isPurchased()) {
                    // Logged out, only the plain purchased flag is checked.
                    return new StatusResolver.Status.Unpurchasable(Product.Interactive.UnPurchasableStatus.AlreadyPurchased.getValue());
                }
                // Reached by a logged-in non-consumable bought by neither pid while the list holds
                // no other pid's item, and by a logged-out one that is not purchased.
                return StatusResolver.Status.Available.INSTANCE;
            } else {
                return StatusResolver.Status.Invalid.INSTANCE;
            }
        }
    }
}
