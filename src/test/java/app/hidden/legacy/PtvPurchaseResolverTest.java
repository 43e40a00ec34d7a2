/*
 * Pins the order of PtvPurchaseResolver's rules through the toString of each result. Overrides
 * come first, then missing product info, then a total subscription owned on the page, then an
 * owned PTV subscription, then the defaults. Each case builds the product, the login flag and the
 * page's products. The current pid is always pid-me.
 */
package app.hidden.legacy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.sysavan.pinkfongid.membership.data.InApp;
import kr.co.sysavan.pinkfongid.membership.data.OwnedItem;
import kr.co.sysavan.pinkfongid.membership.data.Product;

import org.junit.Test;

import product.ProductBundle;

/** The purchasability rules of the PTV product screen, in their order. */
public class PtvPurchaseResolverTest {
    private static final String ME = "pid-me";

    private final PtvPurchaseResolver resolver = new PtvPurchaseResolver();

    /**
     * An owner pid attaches an owned item for the product's sku, held by that pid; a null owner
     * leaves the product unowned.
     */
    private static Product.Ptv product(String type, String overrideType, String overrideStatus, String info, String ownerPid) {
        Product.Ptv p = new Product.Ptv("id-" + type, "title", type, overrideType, overrideStatus, info, true,
                new InApp("sku." + type, "subs"), null);
        if (ownerPid != null) {
            p.setOwnedItem(new OwnedItem("owned", ownerPid, "sku." + type));
        }
        p.setCurrentPid(ME);
        return p;
    }

    private String resolve(Product.Ptv p, boolean loggedIn, Product.Ptv... page) {
        return resolver.resolve(new ProductBundle<>(p, loggedIn), new ArrayList<Product>(Arrays.asList(page))).toString();
    }

    @Test
    public void overridesDecideBeforeEverythingElse() {
        // The promo override wins even though the product has no info and another pid owns it.
        Product.Ptv promo = product("ptv_subscription", "purchasable_override", "promo", null, "pid-other");
        assertEquals("PurchasableWithStatus(promo)", resolve(promo, true, promo));
        Product.Ptv blocked = product("ptv_subscription", "block", "blocked", "info", null);
        assertEquals("Unpurchasable(blocked)", resolve(blocked, true, blocked));
        // A limit override without a status gives no verdict.
        Product.Ptv limitNoStatus = product("ptv_subscription", "limit", null, "info", null);
        assertEquals("Undetermined", resolve(limitNoStatus, true, limitNoStatus));
    }

    @Test
    public void missingProductInfoIsUndetermined() {
        Product.Ptv noInfo = product("ptv_subscription", null, null, null, null);
        assertEquals("Undetermined", resolve(noInfo, true, noInfo));
    }

    @Test
    public void ownedTotalSubscriptionDecidesForPtvSubscriptions() {
        Product.Ptv total = product("total_subscription", null, null, "info", ME);
        Product.Ptv ptv = product("ptv_subscription", null, null, "info", null);
        // With pid-me owning the total, the PTV subscription can still be bought when logged in
        // but is refused when logged out. The total itself is refused as already owned.
        assertEquals("PurchasableWithStatus(subscribed_total_subs_by_current_pid_but_can_purchase)", resolve(ptv, true, total, ptv));
        assertEquals("Unpurchasable(subscribed_total_subs_by_other_pid_and_require_login)", resolve(ptv, false, total, ptv));
        assertEquals("Unpurchasable(already_subs_subscribed)", resolve(total, true, total, ptv));
        Product.Ptv othersTotal = product("total_subscription", null, null, "info", "pid-other");
        // A total owned by another pid refuses the PTV subscription even when logged in.
        assertEquals("Unpurchasable(subscribed_total_subs_by_other_pid)", resolve(ptv, true, othersTotal, ptv));
    }

    @Test
    public void ownedPtvSubscriptionDecidesWhenNoTotalSubscription() {
        Product.Ptv others = product("ptv_subscription", null, null, "info", "pid-other");
        Product.Ptv total = product("total_subscription", null, null, "info", null);
        // Another pid's PTV subscription refuses both products while logged in; when logged out,
        // the total only asks for a login.
        assertEquals("Unpurchasable(subscribed_ptv_subs_by_other_pid)", resolve(others, true, others, total));
        assertEquals("Unpurchasable(subscribed_ptv_subs_by_other_pid)", resolve(total, true, others, total));
        assertEquals("PurchasableWithStatus(require_login_when_purchase_total_subs)", resolve(total, false, others, total));
        Product.Ptv mine = product("ptv_subscription", null, null, "info", ME);
        // A PTV subscription owned by pid-me leaves the total plainly purchasable.
        assertEquals("Purchasable", resolve(total, true, mine, total));
    }

    @Test
    public void nothingOwnedUsesTheDefaults() {
        Product.Ptv ptv = product("ptv_subscription", null, null, "info", null);
        Product.Ptv total = product("total_subscription", null, null, "info", null);
        // With nothing owned, the PTV subscription needs no login, while the total asks for one
        // only when logged out.
        assertEquals("Purchasable", resolve(ptv, false, ptv, total));
        assertEquals("PurchasableWithStatus(require_login_when_purchase_total_subs)", resolve(total, false, ptv, total));
        assertEquals("Purchasable", resolve(total, true, ptv, total));
    }
}
