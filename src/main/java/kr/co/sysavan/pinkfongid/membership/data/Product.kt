/*
 * Models the products the product server sends and the checks the membership screens make on them.
 * The base class holds ownership: ownedItem comes from the membership server, and currentPid must
 * be set, by refresh or by the repository, before the pid checks are read, because they compare
 * the owned item's pid with it. Interactive and Ptv each keep a transient state from a resolver.
 * Their checks match that state's message or status string against the values of their own status
 * enums. The top-level functions run the per-product checks over a whole list, and a null list
 * gives false.
 */
package kr.co.sysavan.pinkfongid.membership.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import inject.Components
import product.StatusResolver
import purchase.PurchaseStatusResolver

/**
 * A product of the product page, as the product server sends it. Ownership is filled in from the
 * membership server's owned items, and [currentPid] from the signed-in user.
 */
sealed class Product {
    abstract val id: String?
    abstract val title: String?
    abstract val skuDetail: SkuDetail?
    abstract val inApp: InApp?
    abstract val type: String?

    @SerializedName("owned_item")
    var ownedItem: OwnedItem? = null

    /** The pid of the signed-in user, or null when no one is signed in. */
    @Transient
    var currentPid: String? = null

    val isTotalSubscription: Boolean get() = type == TYPE_TOTAL_SUBSCRIPTION
    val isNonConsumable: Boolean get() = type == TYPE_NON_CONSUMABLE
    open val isPurchased: Boolean get() = ownedItem != null
    /**
     * True only when there is an owned item, someone is signed in and the item's pid equals
     * theirs. For example, an owned item with pid "a" and currentPid null gives false.
     */
    val isPurchasedByCurrentPid: Boolean get() = ownedItem != null && currentPid != null && ownedItem?.pid == currentPid
    /**
     * Any owned item counts as another pid's when no one is signed in, so an anonymous user with
     * an owned item gets true here.
     */
    val isPurchasedByOtherPid: Boolean get() = ownedItem != null && !isPurchasedByCurrentPid
    val isAnonymous: Boolean get() = currentPid == null

    /** Reads the signed-in user again, so the checks that follow see the current login. */
    fun refresh(context: Context) {
        // Reads the current user on each call. With no user the pid is null, and isAnonymous
        // becomes true.
        currentPid = Components.from(context).userRemote.currentUser?.pid
    }

    /**
     * Each subclass names the resolver state it holds.
     */
    abstract fun getStateName(): String

    /** A product of the interactive (game) product page. */
    class Interactive(
        override val id: String?,
        override val title: String?,
        override val type: String?,
        val status: String?,
        @SerializedName("status_message") val statusMessage: String?,
        @SerializedName("purchase_notice") val purchaseNotice: Boolean?,
        val active: Boolean?,
        val promoted: Boolean?,
        @SerializedName("discount_percent") val discountPercent: Int?,
        @SerializedName("in_app") override val inApp: InApp?,
        @SerializedName("sku_detail") override val skuDetail: SkuDetail?,
    ) : Product() {
        /** What the status resolver decided when the product was last chosen. */
        @Transient
        var state: StatusResolver.Status? = null

        /**
         * Each status check is an exact string match; a null status makes all of them false.
         */
        val isForcedPurchasable: Boolean get() = status == "forced_purchasable"
        val isBlocked: Boolean get() = status == "blocked"
        val isExpired: Boolean get() = status == "expired"
        val isHidden: Boolean get() = status == "hidden"
        val isSoldOut: Boolean get() = status == "sold_out"
        val isUnreleased: Boolean get() = status == "unreleased"
        /**
         * Only an explicit false is inactive; a missing flag counts as active.
         */
        val isActive: Boolean get() = active != false
        /** The server's "enabled" flag; a product that has none counts as enabled. */
        @SerializedName("enabled") private val enabled: Boolean? = null
        val isEnabled: Boolean get() = enabled != false
        val storeInfo: InApp? get() = inApp
        /**
         * Needs both a total-subscription type and an owned item whose pid is the signed-in pid.
         */
        val isSubscribedByCurrentPid: Boolean get() = isTotalSubscription && isPurchasedByCurrentPid

        fun hasPurchaseNotice(): Boolean = purchaseNotice == true

        /**
         * Takes the message of a Purchasable or Unpurchasable state; any other state, including
         * null, gives false. For example, Unpurchasable with "already_purchased" makes
         * stateIs(AlreadyPurchased.value) true.
         */
        private fun stateIs(vararg values: String): Boolean {
            val s = state
            val value = when (s) {
                is StatusResolver.Status.Purchasable -> s.message
                is StatusResolver.Status.Unpurchasable -> s.message
                else -> return false
            }
            return value in values
        }

        /**
         * Available always counts. Purchasable counts only when its message is none of the
         * PurchasableStatus values, so Purchasable with "unsubscribed_subs_require_login" gives
         * false here.
         */
        private val isPurchasableState: Boolean
            get() = state is StatusResolver.Status.Available ||
                (state is StatusResolver.Status.Purchasable && PurchasableStatus.values().none { stateIs(it.value) })

        /**
         * Adds the one special Purchasable case that still allows a purchase to the plain
         * purchasable states.
         */
        fun canPurchase(): Boolean = isPurchasableState || stateIs(PurchasableStatus.SubscribedTotalSubsButCanPurchase.value)
        fun needsLogin(): Boolean = stateIs(PurchasableStatus.UnSubscribedSubsRequireLogin.value, PurchasableStatus.RequireLoginWhenPurchaseTotalSubs.value)
        /**
         * Also asks for a login when another pid owns the total subscription or the non-consumable
         * item and the state says a login is required.
         */
        fun needsLoginWhenAnonymous(): Boolean = needsLogin() || isUnsubscribedByOtherPidAndRequireLogin()
        /**
         * Unlike canPurchase, leaves out the subscribed_total_subs_but_can_purchase case.
         */
        fun canPurchaseWhenAnonymous(): Boolean = isPurchasableState
        fun isSubscribedByOtherPidButCanPurchase(): Boolean = stateIs(PurchasableStatus.SubscribedTotalSubsByOtherPidButCanPurchase.value)
        fun isAlreadyPurchased(): Boolean = stateIs(UnPurchasableStatus.AlreadyPurchased.value, UnPurchasableStatus.AlreadySubscribed.value)
        fun isUnsubscribedByOtherPidAndRequireLogin(): Boolean = stateIs(UnPurchasableStatus.SubscribedTotalSubsByOtherPidAndRequireLogin.value, UnPurchasableStatus.PurchasedNcItemByOtherPidAndRequireLogin.value)
        fun isPurchasedNcItemByOtherPidButCanPurchase(): Boolean = stateIs(PurchasableStatus.PurchasedNcItemByOtherPidButCanPurchase.value)

        /**
         * Uses the state's toString, which gives "null" before any state is set.
         */
        override fun getStateName(): String = state.toString()

        /**
         * These values are matched against the resolver's messages, so renaming a value changes
         * which checks above match.
         */
        enum class PurchasableStatus(val value: String) {
            UnSubscribedSubsRequireLogin("unsubscribed_subs_require_login"),
            RequireLoginWhenPurchaseTotalSubs("require_login_when_purchase_total_subs"),
            SubscribedTotalSubsButCanPurchase("subscribed_total_subs_but_can_purchase"),
            SubscribedTotalSubsByOtherPidButCanPurchase("subscribed_total_subs_by_other_pid_but_can_purchase"),
            PurchasedNcItemByOtherPidButCanPurchase("purchased_nc_item_by_other_pid_but_can_purchase"),
        }

        enum class UnPurchasableStatus(val value: String) {
            AlreadySubscribed("already_subscribed"),
            AlreadyPurchased("already_purchased"),
            SubscribedTotalSubsByOtherPid("subscribed_total_subs_by_other_pid"),
            SubscribedTotalSubsByOtherPidAndRequireLogin("subscribed_total_subs_by_other_pid_and_require_login"),
            PurchasedNcItemByOtherPidAndRequireLogin("purchased_nc_item_by_other_pid_and_require_login"),
        }
    }

    /** A product of the PTV product page. */
    class Ptv(
        override val id: String?,
        override val title: String?,
        override val type: String?,
        @SerializedName("override_type") val overrideType: String?,
        @SerializedName("override_status") val overrideStatus: String?,
        @SerializedName("product_info") val productInfo: String?,
        val renewable: Boolean?,
        @SerializedName("in_app") override val inApp: InApp?,
        @SerializedName("sku_detail") override val skuDetail: SkuDetail?,
    ) : Product() {
        /** What the purchase status resolver decided when the product was last chosen. */
        @Transient
        var state: PurchaseStatusResolver.Result? = null

        /**
         * Only PurchasableWithStatus and Unpurchasable carry a status; other states and null give
         * null.
         */
        private val status: String?
            get() = when (val s = state) {
                is PurchaseStatusResolver.Result.PurchasableWithStatus -> s.status
                is PurchaseStatusResolver.Result.Unpurchasable -> s.status
                else -> null
            }

        /**
         * Each override check is an exact match on overrideType; a null override type makes all of
         * them false.
         */
        fun hasPurchasableOverride(): Boolean = overrideType == "purchasable_override"
        fun hasPurchasableException(): Boolean = overrideType == "purchasable_exception"
        fun hasUnpurchasableOverride(): Boolean = overrideType == "unpurchasable_override"
        fun hasUnpurchasableException(): Boolean = overrideType == "unpurchasable_exception"
        fun hasPurchaseRestriction(): Boolean = overrideType == "restriction"
        fun hasPurchaseBlock(): Boolean = overrideType == "block"
        fun hasPurchaseLimit(): Boolean = overrideType == "limit"

        val isPtvSubs: Boolean get() = type == TYPE_PTV_SUBSCRIPTION
        val isTotalSubs: Boolean get() = isTotalSubscription
        /**
         * Any owned item counts, whatever its pid or product type.
         */
        val isSubscribed: Boolean get() = ownedItem != null
        val isPtvSubsPurchase: Boolean get() = isPtvSubs && isSubscribed
        val isPtvSubscribedByCurrentPid: Boolean get() = isPtvSubs && isPurchasedByCurrentPid
        val isPtvSubscribedByOtherPid: Boolean get() = isPtvSubs && isPurchasedByOtherPid
        val isTotalSubscribedByCurrentPid: Boolean get() = isTotalSubs && isPurchasedByCurrentPid
        /** The resolver lets it be bought, unless its status asks for a login first. */
        val isPurchasable: Boolean
            get() = (state is PurchaseStatusResolver.Result.Purchasable || state is PurchaseStatusResolver.Result.PurchasableWithStatus) && !isLoginRequired
        /**
         * A null renewable flag counts as false.
         */
        val isRenewable: Boolean get() = renewable == true && isPurchasable
        /** Held by the current pid, or a subscription the resolver finds already held. */
        override val isPurchased: Boolean
            get() = isPurchasedByCurrentPid || status == UnPurchasableStatus.AlreadySubsSubscribed.value
        /**
         * A substring match: any status containing "require_login", such as
         * "subscribed_ptv_subs_by_other_pid_and_require_login", counts. Through isPurchasable,
         * PurchasableWithStatus "require_login_when_purchase_total_subs" is then not purchasable.
         */
        val isLoginRequired: Boolean get() = status?.contains("require_login") == true

        override fun getStateName(): String = state.toString()

        enum class PurchasableStatus(val value: String) {
            SubscribedTotalSubsByCurrentPidButCanPurchase("subscribed_total_subs_by_current_pid_but_can_purchase"),
            RequireLoginWhenPurchaseTotalSubs("require_login_when_purchase_total_subs"),
        }

        /**
         * The isPurchased override compares the status with AlreadySubsSubscribed.value.
         */
        enum class UnPurchasableStatus(val value: String) {
            AlreadySubsSubscribed("already_subs_subscribed"),
            SubscribedTotalSubsByOtherPid("subscribed_total_subs_by_other_pid"),
            SubscribedTotalSubsByOtherPidAndRequireLogin("subscribed_total_subs_by_other_pid_and_require_login"),
            SubscribedPtvSubsByOtherPid("subscribed_ptv_subs_by_other_pid"),
            SubscribedPtvSubsByOtherPidAndRequireLogin("subscribed_ptv_subs_by_other_pid_and_require_login"),
        }
    }

    /**
     * The type field is compared with these constants exactly.
     */
    companion object {
        const val TYPE_TOTAL_SUBSCRIPTION = "total_subscription"
        const val TYPE_PTV_SUBSCRIPTION = "ptv_subscription"
        const val TYPE_NON_CONSUMABLE = "non_consumable"
    }
}

/** True when a total subscription of the list is owned, by anyone. */
fun List<Product>?.hasTotalSubs(): Boolean = this?.any { it.isTotalSubscription && it.ownedItem != null } == true

fun hasTotalSubscription(products: List<Product>?): Boolean = products.hasTotalSubs()

fun hasTotalSubsByCurrentPid(products: List<Product>?): Boolean =
    products?.any { it.isTotalSubscription && it.isPurchasedByCurrentPid } == true

fun hasTotalSubsByOtherPid(products: List<Product>?): Boolean =
    products?.any { it.isTotalSubscription && it.isPurchasedByOtherPid } == true

fun hasNcItemByOtherPid(products: List<Product>?): Boolean =
    products?.any { it.isNonConsumable && it.isPurchasedByOtherPid } == true

/**
 * Only Ptv products are looked at; Interactive products in the list are skipped.
 */
fun hasPtvSubsByCurrentPid(products: List<Product>?): Boolean =
    products?.any { it is Product.Ptv && it.isPtvSubscribedByCurrentPid } == true

fun hasPtvSubsByOtherPid(products: List<Product>?): Boolean =
    products?.any { it is Product.Ptv && it.isPtvSubscribedByOtherPid } == true
