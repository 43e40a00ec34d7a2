package kr.co.sysavan.pinkfongid.membership.data.request

import android.app.Activity
import android.content.Context
import kr.co.sysavan.pinkfongid.membership.data.Product

/** A purchase to make in the current market's store. */
sealed class PurchaseRequest(val sku: String) : Request<Unit>(null) {
    /** A Google Play purchase; the store flow runs on [activity]. */
    sealed class Google(val activity: Activity, sku: String, val type: String) : PurchaseRequest(sku) {
        class Subs(activity: Activity, sku: String) : Google(activity, sku, "subs")
        class InApp(activity: Activity, sku: String) : Google(activity, sku, "inapp")

        companion object {
            /** The request for the product's store item, or null when it has none. */
            fun create(context: Context, product: Product): PurchaseRequest? {
                val inApp = product.inApp ?: return null
                val sku = inApp.productId ?: return null
                val activity = context as? Activity ?: return null
                return if (inApp.type == "subs") Subs(activity, sku) else InApp(activity, sku)
            }
        }
    }

    /** An Amazon Appstore purchase. */
    class Amazon(sku: String) : PurchaseRequest(sku) {
        companion object {
            fun create(product: Product): PurchaseRequest? = product.inApp?.productId?.let { Amazon(it) }
        }
    }

    override fun toString() = "${javaClass.simpleName}(sku=$sku)"
}
