/*
 * Store callback for one purchase, created with the product id and the game's item type ordinal.
 * It maps the store's PurchaseResult onto an SSGameIAPPurchaseType, saving the receipt on success,
 * and logs the outcome. It then queues the native SSGameIAP_PurchaseProductResult call on
 * SharedGLQueue, so native code hears the result when that queue runs rather than inside this
 * callback.
 */
package kr.co.sysavan;

import billing.StoreManager;

import billing.Logger;

import kotlin.Unit;
import kr.co.sysavan.ssgamelib.SharedGLQueue;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStoreListener implements StoreManager.StoreProcessListener {
    /**
     * Ordinal of SSGameIAPItemType, so 2 marks a non-consumable; only that value turns
     * ERROR_PURCHASED_ALREADY into a restore.
     */
    final int itemType;
    final String productId;
    public PurchaseStoreListener(final int itemType, final String productId) {
        this.itemType = itemType;
        this.productId = productId;
    }

    @Override
    public boolean onCompleteStoreProcess(final StoreManager.PurchaseResult purchaseResult) {
        Intrinsics.checkNotNullParameter(purchaseResult, "result");
        final Logger logger = StoreManager.logger;
        final StoreManager store = StoreManager.StoreHelper.getInstance();
        // A non-consumable the player already owns counts as restored.
        final SSGameIAP.SSGameIAPPurchaseType type;
        if (purchaseResult == StoreManager.PurchaseResult.SUCCESS) {
            type = SSGameIAP.SSGameIAPPurchaseType.PurchaseTypePurchased;
            // The receipt is looked up by product id in purchaseMap. Only a JSONObject replaces
            // extraData, which getPurchaseValidationJson later serializes.
            final Object receipt = store.purchaseMap.get(productId);
            if (receipt instanceof JSONObject) {
                SSGameIAP.INSTANCE.setExtraData((JSONObject) receipt);
            }
        } else if (purchaseResult == StoreManager.PurchaseResult.ERROR_PURCHASED_ALREADY && itemType == SSGameIAP.SSGameIAPItemType.SSGameIAPItemTypeNonConsumable.ordinal()) {
            type = SSGameIAP.SSGameIAPPurchaseType.PurchaseTypeRestored;
        } else {
            type = SSGameIAP.SSGameIAPPurchaseType.PurchaseTypeFailed;
        }
        logger.log("purchase " + productId + ": " + purchaseResult, null);
        SharedGLQueue.INSTANCE.enqueue((Function0) () -> {
            // Native code receives the ordinal: 1 for purchased, 2 for restored, 3 for failed.
            SSGameIAP.SSGameIAP_PurchaseProductResult(productId, type.ordinal());
            return Unit.INSTANCE;
        });
        return true;
    }
}
