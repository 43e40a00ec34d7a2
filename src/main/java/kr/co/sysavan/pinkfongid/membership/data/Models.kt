package kr.co.sysavan.pinkfongid.membership.data

import com.google.gson.annotations.SerializedName

/** A store item of a product: its store product id and kind ("subs" or "inapp"). */
class InApp(
    @SerializedName("product_id") val productId: String?,
    val type: String?,
)

/** The price the store shows for a product, and the price before a discount. */
class SkuDetail(
    val price: String?,
    @SerializedName("original_price") val originalPrice: String?,
)

/** An item the membership server says a pid owns. */
class OwnedItem(
    val id: String?,
    val pid: String?,
    @SerializedName("product_id") val productId: String?,
)

class ImageUrl(val url: String?)

/** The signed-in user of the sign-in service. */
class PidUserInfo(
    val pid: String,
    val accessToken: String,
    val uid: Long = 0L,
)

/** A banner of the product page. */
sealed class Banner {
    /** The header image, with the detail images a tap opens. */
    class NavigationHeader(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("detail_images") val detailImages: List<ImageUrl>?,
    ) : Banner()
}

/** A notice of the product page. */
class Notice(val title: String?, val message: String?)

/** A fetched product page. */
sealed class ProductPage {
    class Interactive(
        val page: ProductPageData<Product.Interactive>,
        val updateable: UpdateInfo?,
        val notices: List<Notice>?,
    ) : ProductPage()

    class Ptv(
        val page: ProductPageData<Product.Ptv>,
        val notices: List<Notice>?,
    ) : ProductPage()
}

/** The products and the header banner of a page. */
class ProductPageData<T : Product>(val products: List<T>, val banner: Banner?)

/** The app update the product server announces, if any. */
class UpdateInfo(
    @SerializedName("version_code") val versionCode: Int?,
    val message: String?,
)

/** What a remote call gave: data, or the state that tells what went wrong. */
sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()
    class Error(val state: State, val exception: Throwable? = null) : Result<Nothing>()
}

/** The states a membership call or screen can be in; StateDialogs shows the error ones. */
enum class State {
    Loading, Success, ServerError, HttpBadRequest, HttpRequestTimeout, HttpRequestUnauthorized,
    NotConnectedToInternet, RetryOver, UnknownError,
}

/** Receipts of a purchase, as the membership server registers them. */
sealed class IAPReceipts {
    class Google(
        @SerializedName("product_id") val productId: String,
        @SerializedName("purchase_token") val purchaseToken: String,
        @SerializedName("order_id") val orderId: String?,
    ) : IAPReceipts()

    class Amazon(
        @SerializedName("sku") val sku: String,
        @SerializedName("receipt_id") val receiptId: String,
        @SerializedName("user_id") val userId: String?,
    ) : IAPReceipts()
}
