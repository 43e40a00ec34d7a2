// Stand-in: the store plugin's activity (see StoreImplMain). StoreManager starts it for each
// queued request and creates it to look up products; it answers from the stand-in store's state.
package kr.co.sysavan.ssiap;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import billing.StoreManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreActivity extends Activity implements StoreManager.StoreActivity {
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreManager store = StoreManager.StoreHelper.getInstance();
        StoreManager.PurchaseResult result;
        try {
            switch (store.currentRequestType) {
                case Purchase: result = purchase(store); break;
                case Consume: result = consume(store); break;
                case RestoreAllFromMarket: result = restore(store); break;
                default: result = StoreManager.PurchaseResult.ERROR_ETC;
            }
        } catch (JSONException e) {
            result = StoreManager.PurchaseResult.ERROR_SYSTEM_ERROR;
        }
        finish();
        // Unpaid, the player leaves the purchase without an answer; the store check reports it.
        answered = result != null;
        if (result == null) {
            return;
        }
        if (result == StoreManager.PurchaseResult.ERROR_PURCHASED_ALREADY) {
            store.onStoreActivityPurchasedAlready();
        } else {
            store.onStoreActivityProcessing(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!answered) {
            StoreManager.StoreHelper.getInstance().onStoreActivityUnanswered();
        }
    }

    /** Product lookup: the ids in extractedItems that the store sells go into itemInfoMap. */
    @Override
    public void start() {
        StoreManager store = StoreManager.StoreHelper.getInstance();
        for (String id : store.extractedItems.keySet()) {
            // Products come only from those a test added through StoreImplMain.addProduct, not
            // from a query to a billing service.
            StoreManager.ItemInfo info = StoreImplMain.products.get(id);
            if (info != null) {
                store.itemInfoMap.put(id, info);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static StoreManager.PurchaseResult purchase(StoreManager store) throws JSONException {
        Pair<String, StoreManager.ItemType> request = (Pair<String, StoreManager.ItemType>) store.requestPayload;
        String id = request.first;
        if (!StoreImplMain.products.containsKey(id)) {
            return StoreManager.PurchaseResult.ERROR_ETC;
        }
        // Until a test calls setPaid(true), the purchase gets no answer and no payment screen is
        // shown, so onDestroy reports it as unanswered.
        if (!StoreImplMain.paid) {
            return null;
        }
        if (StoreImplMain.owned.containsKey(id)) {
            return StoreManager.PurchaseResult.ERROR_PURCHASED_ALREADY;
        }
        // The receipt is made up here with a random token, not taken from a billing service.
        JSONObject receipt = new JSONObject().put("productId", id).put("itemType", request.second.name())
                .put("purchaseToken", UUID.randomUUID().toString());
        StoreImplMain.owned.put(id, receipt);
        store.purchaseMap.put(id, receipt);
        return StoreManager.PurchaseResult.SUCCESS;
    }

    /** Consumes the listed items, or every owned consumable when the list is empty. */
    private static StoreManager.PurchaseResult consume(StoreManager store) {
        List<Object> items = new ArrayList<>(store.pendingRequests);
        if (items.isEmpty()) {
            for (Map.Entry<String, JSONObject> entry : StoreImplMain.owned.entrySet()) {
                if (StoreManager.ItemType.COUNTABLE_ITEM.name().equals(entry.getValue().optString("itemType"))) {
                    items.add(entry.getKey());
                }
            }
        }
        for (Object id : items) {
            if (StoreImplMain.owned.remove(String.valueOf(id)) != null) {
                store.completedRequests.add(id);
            }
        }
        return StoreManager.PurchaseResult.SUCCESS;
    }

    /** Restores the owned non-consumables into restoredPurchases. */
    private static StoreManager.PurchaseResult restore(StoreManager store) throws JSONException {
        // Restore reads only the in-memory owned map, so it finds nothing after
        // StoreImplMain.reset or in a new process.
        store.restoredPurchases = new JSONObject();
        for (Map.Entry<String, JSONObject> entry : StoreImplMain.owned.entrySet()) {
            if (StoreManager.ItemType.SINGLE_PERMANENCY_ITEM.name().equals(entry.getValue().optString("itemType"))) {
                store.restoredPurchases.put(entry.getKey(), entry.getValue());
            }
        }
        return store.restoredPurchases.length() > 0 ? StoreManager.PurchaseResult.SUCCESS : StoreManager.PurchaseResult.SUCCESS_BUT_NO_PURCHASED_ITEM;
    }
}
