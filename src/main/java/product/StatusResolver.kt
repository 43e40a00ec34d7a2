package product

import kr.co.sysavan.pinkfongid.membership.data.Product

/** Decides whether the product of a bundle can be bought, given the products of the page. */
interface StatusResolver<T : Product> {
    fun resolveStatus(bundle: ProductBundle<T>, products: ArrayList<Product>): Status

    sealed class Status {
        /** The product cannot be judged (no store item, or no message to show). */
        object Invalid : Status()

        /** The product can be bought as it is. */
        object Available : Status()

        /** The product can be bought; [message] tells under which condition. */
        class Purchasable(val message: String) : Status() {
            override fun toString() = "Purchasable($message)"
        }

        /** The product cannot be bought; [message] tells why. */
        class Unpurchasable(val message: String) : Status() {
            override fun toString() = "Unpurchasable($message)"
        }

        override fun toString(): String = javaClass.simpleName
    }
}
