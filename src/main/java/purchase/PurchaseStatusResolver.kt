package purchase

import kr.co.sysavan.pinkfongid.membership.data.Product
import product.ProductBundle

/** Decides whether the product of a bundle can be bought, given the owned products of the page. */
interface PurchaseStatusResolver<T : Product> {
    fun resolve(bundle: ProductBundle<T>, products: ArrayList<Product>): Result

    sealed class Result {
        /** The product cannot be judged. */
        object Undetermined : Result()

        /** The product can be bought as it is. */
        object Purchasable : Result()

        /** The product can be bought; [status] tells under which condition. */
        class PurchasableWithStatus(val status: String) : Result() {
            override fun toString() = "PurchasableWithStatus($status)"
        }

        /** The product cannot be bought; [status] tells why. */
        class Unpurchasable(val status: String) : Result() {
            override fun toString() = "Unpurchasable($status)"
        }

        override fun toString(): String = javaClass.simpleName
    }
}

/** Created by the PTV product fragment beside its adapter. */
class StatusChecker
