/*
 * Store callback for a restore request. It gathers the restored product ids into a JSON array and
 * maps the result onto Restored or Failed. It then logs the outcome and queues exactly one native
 * SSGameIAP_RestoreProductResult call on SharedGLQueue.
 */
package kr.co.sysavan;

import billing.StoreManager;

import billing.Logger;

import java.util.Iterator;
import kotlin.Unit;
import kr.co.sysavan.ssgamelib.SharedGLQueue;
import org.json.JSONArray;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreStoreListener implements StoreManager.StoreProcessListener
{
    @Override
    public boolean onCompleteStoreProcess(final StoreManager.PurchaseResult purchaseResult) {
        Intrinsics.checkNotNullParameter(purchaseResult, "result");
        final Logger logger = StoreManager.logger;
        final StoreManager store = StoreManager.StoreHelper.getInstance();
        // Reports the ids of the restored items; a restore that found nothing still succeeded.
        final JSONArray restored = new JSONArray();
        // Ids are the keys of restoredPurchases in its iterator's order; for example, keys a and b
        // give ["a","b"].
        for (final Iterator<String> ids = store.restoredPurchases.keys(); ids.hasNext(); ) {
            restored.put(ids.next());
        }
        final boolean success = purchaseResult == StoreManager.PurchaseResult.SUCCESS || purchaseResult == StoreManager.PurchaseResult.SUCCESS_BUT_NO_PURCHASED_ITEM;
        // Native code receives 2 for a restore and 3 for a failure, and the id list is built and
        // sent in both cases.
        final int type = (success ? SSGameIAP.SSGameIAPPurchaseType.PurchaseTypeRestored : SSGameIAP.SSGameIAPPurchaseType.PurchaseTypeFailed).ordinal();
        logger.log("restore: " + purchaseResult, null);
        SharedGLQueue.INSTANCE.enqueue((Function0) () -> {
            SSGameIAP.SSGameIAP_RestoreProductResult(restored.toString(), type);
            return Unit.INSTANCE;
        });
        return true;
    }
}
