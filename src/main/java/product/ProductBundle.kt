package product

import kr.co.sysavan.pinkfongid.membership.data.Product

/** A product of the list, with the login it was fetched under. */
class ProductBundle<T : Product>(val product: T, val isLoggedIn: Boolean) {
    val discountPercent: Int?
        get() = (product as? Product.Interactive)?.discountPercent?.takeIf { it > 0 }

    val isPromoted: Boolean
        get() = (product as? Product.Interactive)?.promoted == true
}
