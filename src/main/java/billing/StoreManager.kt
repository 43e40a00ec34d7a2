/*
 * Runs in-app store operations (item query, purchase, restore, consume) against a store
 * implementation loaded by reflection and cached in the companion. Purchase and restore start only
 * on the main thread while no request is active; otherwise they re-post themselves every 200 ms
 * until both hold. An accepted request is queued, then startNextRequest pops it, records its type
 * and payload, and launches the implementation's service class as an activity from the current
 * foreground activity. That activity reports back through onStoreActivityProcessing, which hands
 * the result to the saved one-shot listener and, if the listener returns true, clears the item and
 * purchase maps and resets the type to None so the next request can start.
 */
package billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import app.callback.ActionRunnable
import androidx.appcompat.widget.p2_2
import kr.co.sysavan.sscore.ActivityHolder
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import billing.Logger
import org.json.JSONObject

class StoreManager(val app: Application) {
    val itemCache = HashMap<String, PurchaseData>()
    @JvmField var pendingRequests: ArrayList<Any> = ArrayList<Any>()
    @JvmField var completedRequests: ArrayList<Any> = ArrayList<Any>()
    @JvmField var restoredPurchases: JSONObject = JSONObject()
    var storeSettings: JSONObject = JSONObject()
    /**
     * For Purchase this holds a Pair of productId and ItemType; for RestoreAllFromMarket it is
     * null.
     */
    @JvmField var requestPayload: Any? = null
    /**
     * Being weak, this reference does not keep the launching activity from being collected.
     */
    var activityRef: WeakReference<Activity> = WeakReference<Activity>(null)
    @JvmField val itemInfoMap = HashMap<String, Any>()
    @JvmField val extractedItems = HashMap<String, Any>()
    @JvmField val purchaseMap = HashMap<String, Any>()
    val consumedKeys = HashSet<String>()

    @JvmField var completeListener: StoreProcessListener? = null
    @JvmField var consumeListener: ConsumeListener? = null

    @JvmField var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * None means idle; purchaseItem and restorePurchases keep re-posting until clearRequestState
     * sets it back to None.
     */
    @JvmField var currentRequestType: RequestType = RequestType.None
    @JvmField val requestQueue: ArrayList<Pair<RequestType, Any?>> = ArrayList<Pair<RequestType, Any?>>()

    private lateinit var dbBase: ConcurrentHashMap<String, Any?>

    class ItemInfo(val json: String, val market: String, val price: String, val title: String, val description: String, val productId: String)
    open class PurchaseData()

    init {
        mainHandler = Handler(Looper.getMainLooper())
        // Resolves and caches the store implementation; if it cannot be loaded, getStoreImpl
        // throws IllegalStateException and construction fails.
        getStoreImpl().getSessionToken()

        itemInfoMap.clear()
        purchaseMap.clear()

        dbBase = ConcurrentHashMap()
        // Set last, so StoreHelper.getInstance returns the most recently constructed manager.
        instance = this
    }

    object StoreFlags {
        @JvmField var enabled: Boolean = true
    }

    enum class StoreType {
        AmazonStore,
        GoogleStoreV3,
        Undefined
    }

    enum class ItemType {
        SINGLE_PERMANENCY_ITEM,
        COUNTABLE_ITEM
    }

    enum class RequestType {
        None,
        Purchase,
        RestoreAllFromMarket,
        Consume
    }

    enum class PurchaseResult {
        SUCCESS,
        SUCCESS_BUT_NO_PURCHASED_ITEM,
        ERROR_SYSTEM_ERROR,
        ERROR_MAINTENANCE,
        ERROR_TIMEOUT,
        ERROR_PURCHASE_CANCEL,
        ERROR_ETC,
        ERROR_PURCHASED_ALREADY
    }

    fun queryStoreItemInfo(itemIds: Collection<String>, listener: QueryListener) {
        app.getApplicationContext()
        if (StoreHelper.isMainThread()) {
            try {
                val service = getStoreImpl().getServiceClass()
                // A service class without a no-arg constructor, or one that is not a
                // StoreActivity, throws here and ends in the catch, which reports false.
                val storeActivity = service.newInstance() as StoreActivity
                // The plugin looks up the ids in extractedItems and answers into itemInfoMap.
                itemInfoMap.clear()
                extractedItems.clear()
                itemIds.forEach { extractedItems[it] = it }
                storeActivity.start()
                // mapValues casts every value to ItemInfo; a value of another type throws before
                // the listener is called, so the catch reports false instead.
                listener.onCompleteQueryStoreItemInfo(true, itemInfoMap.mapValues { it.value as ItemInfo })
            } catch (e: Exception) {
                logger.error("Not supported yet", null)
                listener.onCompleteQueryStoreItemInfo(false, null)
            }
        } else mainHandler.postDelayed({ queryStoreItemInfo(itemIds, listener) }, 200)
    }

    fun restorePurchases(listener: StoreProcessListener) {
        if (currentRequestType == RequestType.None && StoreHelper.isMainThread()) {
            completeListener = listener
            requestQueue.add(Pair(RequestType.RestoreAllFromMarket, null))
            startNextRequest()
        } else mainHandler.postDelayed({ restorePurchases(listener) }, 200)
    }

    fun purchaseItem(productId: String, itemType: ItemType, listener: StoreProcessListener) {
        // Like restorePurchases: one request at a time, on the main thread.
        if (currentRequestType == RequestType.None && StoreHelper.isMainThread()) {
            completeListener = listener
            requestQueue.add(Pair(RequestType.Purchase, Pair(productId, itemType)))
            startNextRequest()
        } else mainHandler.postDelayed({ purchaseItem(productId, itemType, listener) }, 200)
    }

    fun consumeItems(items: Collection<Any>, listener: ConsumeListener) {
        ActionRunnable(this, items, listener, 5).run()
    }

    /** The store activity reports the outcome of the current request here. */
    fun onStoreActivityProcessing(result: PurchaseResult) {
        logger.log("onStoreActivityProcessing(): $result", null)
        // Reports that arrive after the state was reset are ignored.
        if (currentRequestType == RequestType.None) return
        requestQueue.clear()
        // Stays true when no listener is set, so the state is always reset in that case.
        var clearState = true
        if (currentRequestType == RequestType.Consume) {
            // The interface names these two lists items and failedItems.
            consumeListener?.let { clearState = it.onCompleteConsumeItem(result == PurchaseResult.SUCCESS, completedRequests, pendingRequests) }
            consumeListener = null
        } else {
            completeListener?.let { clearState = it.onCompleteStoreProcess(result) }
            completeListener = null
        }
        // If the listener returns false, currentRequestType stays set, so new purchase and restore
        // calls keep re-posting until clearRequestState runs.
        if (clearState) {
            itemInfoMap.clear()
            purchaseMap.clear()
            clearRequestState()
        }
    }

    /** The store activity closed without an answer: the store check runs on the main thread. */
    fun onStoreActivityUnanswered() {
        mainHandler.post(PurchaseTask(this, 0))
    }

    /** The store found the item owned already: the request ends with that result on the main thread. */
    fun onStoreActivityPurchasedAlready() {
        mainHandler.post(PurchaseTask(this, 1))
    }

    fun clearRequestState() {
        dbBase.clear()
        currentRequestType = RequestType.None
    }

    interface QueryListener {
        fun onCompleteQueryStoreItemInfo(success: Boolean, items: Map<String, ItemInfo>?)
    }

    interface ConsumeListener {
        @JvmSuppressWildcards fun onCompleteConsumeItem(success: Boolean, items: Collection<Any>, failedItems: Collection<Any>): Boolean
    }

    fun interface StoreProcessListener {
        fun onCompleteStoreProcess(r: PurchaseResult): Boolean
    }

    interface StoreActivity {
        fun start()
    }

    fun startNextRequest() {
        // The queue must not be empty; both callers add an entry just before calling this.
        val pair = requestQueue[0]
        requestQueue.removeAt(0)
        val clazz = getStoreImpl().getServiceClass()
        activityRef = WeakReference(ActivityHolder.getCurrentActivity())
        val intent = Intent(app, clazz)
        val req = pair.first as RequestType
        currentRequestType = req
        requestPayload = pair.second
        activityRef.get()?.let {
            it.startActivity(intent)
            // Zero resource ids start the store activity without a transition animation.
            it.overridePendingTransition(0, 0)
        }
    }

    fun scheduleStoreCheck() {
        mainHandler.post(p2_2(10, this))
    }

    private fun formatItemMessage(template: String) {
        template.replace("{itemname}", "").replace("{itemprice}", "")
    }

    object StoreHelper {
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.getMainLooper() == Looper.myLooper()
        }

        @JvmStatic
        fun getInstance(): StoreManager {
            return instance
        }
    }

    companion object {
        @JvmField
        val logger: Logger

        init {
            logger = Logger.getLogger(LoggerSetup)
        }

        @JvmField var storeImpl: ServiceBinding? = null
        lateinit var instance: StoreManager

        object LoggerSetup : Function1<Logger, Unit> {
            override fun invoke(logger: Logger) {
            }
        }

        /**
         * The first call looks up the implementation class by name, creates it with its no-arg
         * constructor and caches it; a missing class or a failed construction becomes
         * IllegalStateException.
         */
        fun getStoreImpl(): ServiceBinding {
            var impl = storeImpl
            if (impl != null) {
                return impl
            }
            var candidate: String? = null
            try {
                candidate = Class.forName("kr.co.sysavan.ssiap.StoreImplMain").name
            } catch (ignore: ClassNotFoundException) {
            }
            candidate = candidate ?: throw IllegalStateException("Import sub ssiap_??? library".toString())
            try {
                impl = Class.forName(candidate).getConstructor().newInstance() as ServiceBinding
                storeImpl = impl
                return impl
            } catch (throwable: Exception) {
                throw IllegalStateException(throwable)
            }
        }
    }

    protected fun finalize() {
        activityRef.clear()
        dbBase
    }
}
