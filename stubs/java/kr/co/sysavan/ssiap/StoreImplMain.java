// Stand-in: the store plugin ("ssiap" library) that billing.StoreManager loads by reflection. It
// stands for the Google and Amazon billing services, which are not rebuilt. It answers unpaid: a
// purchase is cancelled and a restore finds nothing. Only a test's own call to setPaid(true) lets
// a purchase go through. The store sells the products a test adds with addProduct.
package kr.co.sysavan.ssiap;

import android.support.v4.media.b_2;

import java.util.LinkedHashMap;
import java.util.Map;

import billing.ServiceBinding;
import billing.StoreManager;

import org.json.JSONObject;

public final class StoreImplMain implements ServiceBinding {
    static final String MARKET = "ssiap-stand-in";
    static final Map<String, StoreManager.ItemInfo> products = new LinkedHashMap<>();
    /** The store's own record of what the player owns: product id to receipt. */
    static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    static boolean paid;

    /** For tests only: whether the player pays. */
    public static void setPaid(boolean paid) {
        StoreImplMain.paid = paid;
    }

    public static void addProduct(String productId, String title, String description, String price) {
        String json = "{\"productId\":" + JSONObject.quote(productId) + ",\"price\":" + JSONObject.quote(price) + "}";
        products.put(productId, new StoreManager.ItemInfo(json, MARKET, price, title, description, productId));
    }

    /** Empties the store: no products, nothing owned, unpaid. */
    public static void reset() {
        products.clear();
        owned.clear();
        paid = false;
    }

    @Override
    public b_2 getSessionToken() {
        return new b_2();
    }

    @Override
    public Class<?> getServiceClass() {
        return StoreActivity.class;
    }
}
