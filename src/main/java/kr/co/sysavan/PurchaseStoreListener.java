package kr.co.sysavan;

import billing.StoreManager;

import billing.Logger;

import ua.i_2;

/**
 * Holds one purchase request's item type ordinal and product id for its completion callback.
 */
public final class PurchaseStoreListener implements StoreManager.StoreProcessListener {
    final int itemType;
    final String productId;
    public PurchaseStoreListener(final int itemType, final String productId) {
        this.itemType = itemType;
        this.productId = productId;
    }

    @Override
    public boolean onCompleteStoreProcess(final StoreManager.PurchaseResult purchaseResult) {
        i_2.f(purchaseResult, "result");
        final Logger logger = StoreManager.logger;
        StoreManager.StoreHelper.getInstance();
        throw null;
    }
}
