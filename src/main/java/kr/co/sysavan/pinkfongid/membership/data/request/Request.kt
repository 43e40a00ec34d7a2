package kr.co.sysavan.pinkfongid.membership.data.request

/** A request to a membership or product remote, with the body it sends, if any. */
abstract class Request<T>(val body: T?) {
    /** The Authorization header value for an access token. */
    fun String?.bearer(): String? = this?.let { "Bearer $it" }
}

/** Asks the sign-in service to log in; its result comes back to [activity] under [requestCode]. */
class LoginRequest(val activity: android.app.Activity, val requestCode: Int) : Request<Unit>(null)

/** Asks the product server for the product page. */
class ProductRequest(
    val accessToken: String?,
    val rgToken: String?,
    val appIdentifier: String,
    val market: String,
    val lang: String,
    val status: String? = null,
    val ptv: Boolean = false,
) : Request<Unit>(null)

/** Deletes the owned items of an rg token (and a uid, when not 0). */
class DeleteOwnedItemsRequest(val rgToken: String?, val uid: Long) : Request<Unit>(null) {
    override fun toString() = "DeleteOwnedItemsRequest(rgToken=$rgToken, uid=$uid)"
}
