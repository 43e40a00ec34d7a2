/*
 * Static bridge between native game code and a StoreManager. initIAP, or initializeSSGameIAP, must
 * run first: it records publishingStore and creates the StoreManager. Until then, purchases and
 * restores report failure and product queries do nothing. Each purchase goes through
 * doAfterConsumeAll, which posts to a main-looper handler. For Google and Amazon stores, that step
 * first asks the store to consume items and starts the purchase only when the consume callback
 * fires. Results return to native code through the three native methods, always from tasks queued
 * on SharedGLQueue. extraData keeps the receipt of the last successful purchase for
 * getPurchaseValidationJson.
 */
package kr.co.sysavan;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import billing.StoreManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kr.co.sysavan.sscore.AppContextProvider;
import billing.Logger;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("StaticFieldLeak")
public final class SSGameIAP {
    /**
     * Null until initIAP or setPublishingStore runs; null gates purchaseItemInternal,
     * requestProducts and restoreNonConsumableItems.
     */
    private static StoreManager.StoreType publishingStore;
    public static final SSGameIAP INSTANCE = new SSGameIAP();
    /**
     * Replaced by PurchaseStoreListener after a successful purchase; while empty,
     * getPurchaseValidationJson returns an empty string.
     */
    private static JSONObject extraData = new JSONObject();
    /**
     * Bound to the main looper, so posted actions run on the main thread; setHandler changes where
     * doAfterConsumeAll posts.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private SSGameIAP() {
    }

    /**
     * Called only from tasks queued on SharedGLQueue, never directly from store callbacks.
     */
    public static final native void SSGameIAP_ProductInfoResult(final String jsonString, final String marketString, final String amountString, final String titleString, final String descriptionString, final String productIdString);

    public static final native void SSGameIAP_PurchaseProductResult(final String productId, final int purchaseType);

    public static final native void SSGameIAP_RestoreProductResult(final String jsonString, final int purchaseType);

    /**
     * Runs the consume step right away on the calling thread, unlike doAfterConsumeAll, which
     * posts it to the handler first.
     */
    public static void runAfterConsumeAll(final Runnable runnable) {
        doAfterConsumeAll$lambda$1(runnable);
    }


    /**
     * The arguments are only null-checked; the method runs the consume step with an action that
     * does nothing.
     */
    public static final void consumePrevItems(final String productId, final String title, final String price, final int itemType) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(price, "price");
        doAfterConsumeAll(() -> { });
    }

    private static final void doAfterConsumeAll(final Runnable runnable) {
        handler.post(() -> doAfterConsumeAll$lambda$1(runnable));
    }

    private static final void doAfterConsumeAll$lambda$1(final Runnable $afterRun) {
        Intrinsics.checkNotNullParameter($afterRun, "$afterRun");
        final StoreManager.StoreType publishingStore = SSGameIAP.publishingStore;
        // Only these two stores wait for consumeItems to report completion before running the
        // action. Any other store, or a null store, runs it at once; for example, an uninitialized
        // class goes straight to purchaseItemInternal, which reports failure.
        if (publishingStore == StoreManager.StoreType.GoogleStoreV3 || publishingStore == StoreManager.StoreType.AmazonStore) {
            final Logger logger = StoreManager.logger;
            // An empty item list is passed; the action runs from AfterConsumeListener whatever the
            // consume outcome.
            StoreManager.StoreHelper.getInstance().consumeItems(new ArrayList<>(), new AfterConsumeListener($afterRun));
            return;
        }
        $afterRun.run();
    }

    public static final String getPurchaseValidationJson() {
        // An empty object yields an empty string rather than "{}".
        if ((extraData.length() == 0)) {
            return "";
        }
        final String string = extraData.toString();
        Intrinsics.checkNotNullExpressionValue(string, "SSGameIAP.extraData.toString()");
        return string;
    }

    public static final void initializeSSGameIAP(final Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The public key is always empty here; Config carries only the store type.
        initIAP("", config.getStore());
    }

    /**
     * Must run before purchases, queries or restores; calling it again replaces publishingStore
     * and builds another StoreManager.
     */
    public static final void initIAP(final String publicKey, final StoreManager.StoreType storeType) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(storeType, "publishingStore");
        StoreManager.StoreFlags.enabled = false;
        TextUtils.isEmpty(publicKey);
        SSGameIAP.publishingStore = storeType;
        final Logger logger = StoreManager.logger;
        final Application application = AppContextProvider.getApplication();
        // The new instance is not kept here; later calls reach the store through
        // StoreManager.StoreHelper.getInstance().
        new StoreManager(application);
    }

    public static final boolean purchaseItem(final String productId, final String title, final String price, final int itemType) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(price, "price");
        // Returns true at once; the real outcome reaches native code later through
        // SSGameIAP_PurchaseProductResult.
        doAfterConsumeAll(() -> purchaseItem$lambda$2(productId, title, price, itemType));
        return true;
    }

    public static final boolean purchaseItemInternal(final String productId, final String title, final String price, final int itemType) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(price, "price");
        // Without a store, failure is reported through the queue and false returned, so native
        // code hears the result either way.
        if (publishingStore == null) {
            final class FailedPurchaseTask extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    final int ordinal = SSGameIAPPurchaseType.PurchaseTypeFailed.ordinal();
                    SSGameIAP.SSGameIAP_PurchaseProductResult(productId, ordinal);
                    return Unit.INSTANCE;
                }

                FailedPurchaseTask() {
                    super(0);
                }
            }
            SharedGLQueue.INSTANCE.enqueue(new FailedPurchaseTask());
            return false;
        }
        // The game's item type ordinal maps 1 to COUNTABLE_ITEM and 2 to SINGLE_PERMANENCY_ITEM.
        // Any other value, such as 0 for None, gives null and a false return with no native
        // callback. Through purchaseItem that false is dropped, so native code hears nothing.
        final StoreManager.ItemType storeItemType = (StoreManager.ItemType) MapsKt.mapOf(new Pair[] {new Pair<Object, StoreManager.ItemType>(SSGameIAPItemType.SSGameIAPItemTypeConsumable.ordinal(), StoreManager.ItemType.COUNTABLE_ITEM),
                new Pair<Object, StoreManager.ItemType>(SSGameIAPItemType.SSGameIAPItemTypeNonConsumable.ordinal(), StoreManager.ItemType.SINGLE_PERMANENCY_ITEM) }).get(itemType);
        if (storeItemType != null) {
            new ArrayList<>();
            final Logger logger = StoreManager.logger;
            // PurchaseStoreListener receives the same itemType, so it can tell a non-consumable
            // already owned from a failure.
            StoreManager.StoreHelper.getInstance().purchaseItem(productId, storeItemType, new PurchaseStoreListener(itemType, productId));
            return true;
        }
        return false;
    }

    private static final void purchaseItem$lambda$2(final String $productId, final String $title, final String $price, final int itemType) {
        Intrinsics.checkNotNullParameter($productId, "$productId");
        Intrinsics.checkNotNullParameter($title, "$title");
        Intrinsics.checkNotNullParameter($price, "$price");
        purchaseItemInternal($productId, $title, $price, itemType);
    }

    public static final void requestProducts(final String storeItemIdsJson) {
        Intrinsics.checkNotNullParameter(storeItemIdsJson, "storeItemIdsJson");
        // With no store, this returns without any native callback.
        if (publishingStore == null) { return; }


        try {
            // The input must be a JSON array, for example ["gem_10","gem_50"]; malformed input is
            // logged under the SSGameIAP tag and no query is made.
            final JSONArray jsonArray = new JSONArray(storeItemIdsJson);
            final ArrayList<String> list = new ArrayList<String>();
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                list.add(jsonArray.getString(i));
            }
            final Logger logger = StoreManager.logger;
            StoreManager.StoreHelper.getInstance().queryStoreItemInfo(list, new ProductQueryListener());
        }
        catch (final Exception ex) {
            Log.e("SSGameIAP", "", (Throwable)ex);
        }
    }

    public static final void restoreNonConsumableItems() {
        if (publishingStore == null) {
            // Without a store, native code still receives a failed restore with an empty list.
            SharedGLQueue.INSTANCE.enqueue(RestoreNonConsumableAction.INSTANCE);
            return;
        }
        final Logger logger = StoreManager.logger;
        // RestoreStoreListener queues the native restore result when the store answers.
        StoreManager.StoreHelper.getInstance().restorePurchases(new RestoreStoreListener());
    }

    public final JSONObject getExtraData() {
        return extraData;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final StoreManager.StoreType getPublishingStore() {
        return publishingStore;
    }

    public final void setExtraData(final JSONObject extraData) {
        Intrinsics.checkNotNullParameter(extraData, "<set-?>");
        SSGameIAP.extraData = extraData;
    }

    public final void setHandler(final Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        SSGameIAP.handler = handler;
    }

    /**
     * Setting this directly skips initIAP, so no StoreManager is created here.
     */
    public final void setPublishingStore(final StoreManager.StoreType publishingStore) {
        SSGameIAP.publishingStore = publishingStore;
    }

    /**
     * Holds only the store type; instances come from the Amazon and Google factories.
     */
    public static final class Config
    {
        public static final Companion Companion;
        private StoreManager.StoreType store;

        static {
            Companion = new Companion(null);
        }

        private Config(final StoreManager.StoreType store) {
            this.store = store;
        }

        /**
         * The marker is ignored; the Companion factories call this with null.
         */
        public Config(final StoreManager.StoreType store, final DefaultConstructorMarker marker) {
            this(store);
        }

        public static final Config createForAmazon() {
            return Companion.createForAmazon();
        }

        public static final Config createForGoogle(final String googlePublicKey) {
            return Companion.createForGoogle(googlePublicKey);
        }

        public final StoreManager.StoreType getStore() {
            return this.store;
        }

        public final void setStore(final StoreManager.StoreType store) {
            Intrinsics.checkNotNullParameter(store, "<set-?>");
            this.store = store;
        }

        public static final class Companion
        {
            private Companion() {
            }

            public Companion(final DefaultConstructorMarker marker) {
                this();
            }

            public final Config createForAmazon() {
                return new Config(StoreManager.StoreType.AmazonStore, null);
            }

            /**
             * googlePublicKey is only null-checked; the Config carries GoogleStoreV3 alone.
             */
            public final Config createForGoogle(final String googlePublicKey) {
                Intrinsics.checkNotNullParameter(googlePublicKey, "googlePublicKey");
                return new Config(StoreManager.StoreType.GoogleStoreV3, null);
            }
        }
    }


    /**
     * Ordinals are the integers exchanged with native code and used by purchaseItemInternal and
     * PurchaseStoreListener, so reordering changes meaning: None 0, Consumable 1, NonConsumable 2.
     */
    public enum SSGameIAPItemType {
        SSGameIAPItemTypeNone,
        SSGameIAPItemTypeConsumable,
        SSGameIAPItemTypeNonConsumable
    }

    /**
     * Ordinals go to native code as the purchase type: None 0, Purchased 1, Restored 2, Failed 3,
     * FailedByHack 4.
     */
    public enum SSGameIAPPurchaseType {
        PurchaseTypeNone,
        PurchaseTypePurchased,
        PurchaseTypeRestored,
        PurchaseTypeFailed,
        PurchaseTypeFailedByHack
    }
}
