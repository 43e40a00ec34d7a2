/*
 * Checks how InteractiveStatusResolver turns a product, a login flag and the page's full product
 * list into a status, compared through toString. The product helper builds Product.Interactive
 * items whose id and SKU come from their type. Each item can get an owned item for an owner pid
 * and always gets the viewer's current pid. resolve wraps the item and the login flag in a
 * ProductBundle and passes the page list beside it. The cases cover status flags, a missing store
 * item, a total subscription owned by the viewer or by another pid, an item next to an owned total
 * subscription, and pages without one.
 */
package app.interactive.product;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.sysavan.pinkfongid.membership.data.InApp;
import kr.co.sysavan.pinkfongid.membership.data.OwnedItem;
import kr.co.sysavan.pinkfongid.membership.data.Product;

import org.junit.Test;

import product.ProductBundle;
import product.StatusResolver;

/** The purchasability rules of the interactive product screen. */
public class InteractiveStatusResolverTest {
    /**
     * Used as the viewer's current pid, and as the owner pid when the viewer owns the item.
     */
    private static final String ME = "pid-me";

    private final InteractiveStatusResolver resolver = new InteractiveStatusResolver();

    /**
     * Type non_consumable gives id id-non_consumable and SKU sku.non_consumable. An OwnedItem is
     * attached only when ownerPid is non-null, and currentPid may stay null for a viewer with no
     * pid.
     */
    private static Product.Interactive product(String type, String status, String message, String ownerPid, String currentPid) {
        Product.Interactive p = new Product.Interactive("id-" + type, "title", type, status, message, null, true, null, null,
                new InApp("sku." + type, "inapp"), null);
        if (ownerPid != null) {
            p.setOwnedItem(new OwnedItem("owned", ownerPid, "sku." + type));
        }
        p.setCurrentPid(currentPid);
        return p;
    }

    /**
     * The varargs become the page list the resolver sees, so each product is passed as part of its
     * own page as well as the item under test.
     */
    private String resolve(Product.Interactive p, boolean loggedIn, Product.Interactive... page) {
        ArrayList<Product> list = new ArrayList<>(Arrays.asList(page));
        return resolver.resolveStatus(new ProductBundle<>(p, loggedIn), list).toString();
    }

    @Test
    public void flagsDecideBeforeOwnership() {
        Product.Interactive forced = product("non_consumable", "forced_purchasable", "only today", null, ME);
        // forced_purchasable with a message resolves to Purchasable carrying that message,
        // whatever the ownership.
        assertEquals("Purchasable(only today)", resolve(forced, true, forced));
        Product.Interactive forcedNoMessage = product("non_consumable", "forced_purchasable", null, null, ME);
        // The same flag without a message gives Invalid, not Purchasable.
        assertEquals("Invalid", resolve(forcedNoMessage, true, forcedNoMessage));
        Product.Interactive soldOut = product("non_consumable", "sold_out", "sold out", ME, ME);
        // sold_out wins even though ME owns the product.
        assertEquals("Unpurchasable(sold out)", resolve(soldOut, true, soldOut));
    }

    @Test
    public void productWithoutStoreItemIsInvalid() {
        // The InApp argument is null here, and that alone makes the product Invalid.
        Product.Interactive noStore = new Product.Interactive("id", "t", "non_consumable", null, null, null, true, null, null, null, null);
        assertEquals("Invalid", resolve(noStore, true, noStore));
    }

    @Test
    public void ownedTotalSubscriptionDependsOnWhoOwnsIt() {
        Product.Interactive mine = product("total_subscription", null, null, ME, ME);
        // Owner pid and current pid are both ME, so the viewer already holds the subscription.
        assertEquals("Unpurchasable(already_subscribed)", resolve(mine, true, mine));
        Product.Interactive others = product("total_subscription", null, null, "pid-other", ME);
        // Another pid owns it while ME is logged in.
        assertEquals("Unpurchasable(subscribed_total_subs_by_other_pid)", resolve(others, true, others));
        Product.Interactive anonymous = product("total_subscription", null, null, "pid-other", null);
        // Another pid owns it and the viewer is logged out with no current pid, so the status adds
        // the login requirement.
        assertEquals("Unpurchasable(subscribed_total_subs_by_other_pid_and_require_login)", resolve(anonymous, false, anonymous));
    }

    @Test
    public void itemBesideAnOwnedTotalSubscription() {
        Product.Interactive total = product("total_subscription", null, null, ME, ME);
        Product.Interactive item = product("non_consumable", null, null, null, ME);
        // The item has no owner, and ME owns the total subscription earlier in the page, so the
        // item stays purchasable.
        assertEquals("Purchasable(subscribed_total_subs_but_can_purchase)", resolve(item, true, total, item));
        Product.Interactive othersTotal = product("total_subscription", null, null, "pid-other", null);
        Product.Interactive anonymousItem = product("non_consumable", null, null, null, null);
        // The same page shape, but the total subscription belongs to another pid and the viewer is
        // anonymous, so the item is blocked until login.
        assertEquals("Unpurchasable(subscribed_total_subs_by_other_pid_and_require_login)",
                resolve(anonymousItem, false, othersTotal, anonymousItem));
    }

    @Test
    public void withoutTotalSubscription() {
        Product.Interactive total = product("total_subscription", null, null, null, null);
        // An unowned total subscription asks for login when logged out, and is plainly Available
        // once logged in.
        assertEquals("Purchasable(require_login_when_purchase_total_subs)", resolve(total, false, total));
        assertEquals("Available", resolve(total, true, total));
        Product.Interactive othersItem = product("non_consumable", null, null, "pid-other", ME);
        // A non-consumable owned by another pid still reports a login requirement, even though ME
        // is logged in.
        assertEquals("Unpurchasable(purchased_nc_item_by_other_pid_and_require_login)", resolve(othersItem, true, othersItem));
        Product.Interactive myItem = product("non_consumable", null, null, ME, null);
        // The owner pid is set while the current pid is null and the viewer is logged out, and
        // this resolves to already_purchased.
        assertEquals("Unpurchasable(already_purchased)", resolve(myItem, false, myItem));
    }
}
