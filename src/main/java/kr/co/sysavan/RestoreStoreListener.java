package kr.co.sysavan;

import billing.StoreManager;

import billing.Logger;

import ua.i_2;

/**
 * Completion callback for a restore request; receives the store's purchase result.
 */
public final class RestoreStoreListener implements StoreManager.StoreProcessListener
{
    @Override
    public boolean onCompleteStoreProcess(final StoreManager.PurchaseResult purchaseResult) {
        i_2.f(purchaseResult, "result");
        final Logger logger = StoreManager.logger;
        StoreManager.StoreHelper.getInstance();
        throw null;
    }
}
