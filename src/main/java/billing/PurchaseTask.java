/*
 * Runs one of two StoreManager actions, chosen by mode. Mode 0 only schedules a store check; any
 * other mode logs an already-purchased result and ends the current request. Ending it clears the
 * request queue and reports the outcome to a listener. The consume listener gets it when the
 * request type is Consume, and the completion listener gets it otherwise. That listener is then
 * detached, and the item and purchase maps and the request state are cleared unless the listener
 * returned false.
 */
package billing;

import android.util.Pair;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTask implements Runnable {
    /**
     * 0 selects the store-check branch, and every other value selects the already-purchased path.
     */
    public final int mode;
    public final StoreManager client;

    public PurchaseTask(StoreManager storeManager, int mode) {
        this.mode = mode;
        this.client = storeManager;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        StoreManager storeManager = this.client;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(storeManager, "this$0");
                storeManager.scheduleStoreCheck();
                return;
            default:
                Intrinsics.checkNotNullParameter(storeManager, "this$0");
                StoreManager.PurchaseResult result = StoreManager.PurchaseResult.ERROR_PURCHASED_ALREADY;
                String message = Intrinsics.stringPlus("onStoreActivityProcessing(): ", result);
                StoreManager.logger.log(message, null);
                int ordinal = storeManager.currentRequestType.ordinal();
                boolean clearState = true;
                // Ordinal 0 returns here, so the queue, the listeners and the maps stay as they
                // were.
                if (ordinal == 0) {
                    return;
                }
                ArrayList<Pair<StoreManager.RequestType, Object>> arrayList = storeManager.requestQueue;
                // Only ordinals 1 to 3 are handled; any higher ordinal throws, with the request
                // type in the message.
                if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    throw new IllegalStateException(Intrinsics.stringPlus("not implemented for request type", storeManager.currentRequestType));
                }
                arrayList.clear();
                if (storeManager.currentRequestType == StoreManager.RequestType.Consume) {
                    StoreManager.ConsumeListener consumeListener = storeManager.consumeListener;
                    if (consumeListener != null) {
                        // The listener's return value decides whether state is cleared; with no
                        // listener, clearState stays true and the state is cleared anyway.
                        clearState = consumeListener.onCompleteConsumeItem(false, storeManager.completedRequests, storeManager.pendingRequests);
                    }
                    storeManager.consumeListener = null;
                } else {
                    StoreManager.StoreProcessListener storeProcessListener = storeManager.completeListener;
                    if (storeProcessListener != null) {
                        clearState = storeProcessListener.onCompleteStoreProcess(result);
                    }
                    storeManager.completeListener = null;
                }
                if (clearState) {
                    storeManager.itemInfoMap.clear();
                    storeManager.purchaseMap.clear();
                    storeManager.clearRequestState();
                }
                return;
        }
    }
}
