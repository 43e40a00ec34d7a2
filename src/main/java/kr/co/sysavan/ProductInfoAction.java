/*
 * Queued task that forwards a store product query to native code. For each entry, it passes the
 * item's JSON, market, price, title, description and product id in one SSGameIAP_ProductInfoResult
 * call. A failed query or a null map produces no calls at all, so native code gets nothing rather
 * than an error.
 */
package kr.co.sysavan;

import java.util.Map;

import billing.StoreManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProductInfoAction extends Lambda implements Function0 {
    public final boolean success;
    public final Map<String, StoreManager.ItemInfo> productInfo;
    public ProductInfoAction(final boolean success, final Map<String, StoreManager.ItemInfo> productInfo) {
        super(0);
        this.success = success;
        this.productInfo = productInfo;
    }

    @Override
    public final Object invoke() {
        if (this.success && this.productInfo != null) {
            for (final String key : this.productInfo.keySet()) {
                final StoreManager.ItemInfo itemInfo = this.productInfo.get(key);
                // Keys whose value is null are skipped, so the number of native calls can be lower
                // than the map size.
                if (itemInfo != null) {
                    SSGameIAP.SSGameIAP_ProductInfoResult(itemInfo.getJson(), itemInfo.getMarket(), itemInfo.getPrice(), itemInfo.getTitle(), itemInfo.getDescription(), itemInfo.getProductId());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
