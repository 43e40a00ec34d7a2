/*
 * Builds the data the membership screens need from the app component's remotes. fetchPage first
 * fetches the product page, then marks each product with the signed-in pid and the owned item that
 * matches its store product id. purchaseSku buys through billing and then registers the receipt.
 * restore and deleteOwnedItems turn remote failures into null or false, so no exception reaches
 * the caller.
 */
package kr.co.sysavan.pinkfongid.membership.data.source

import component.AppComponent
import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.ProductPageData
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest
import kr.co.sysavan.pinkfongid.membership.data.request.ProductRequest
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.ReceiptRequest
import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.fetchProductPage
import kr.co.sysavan.pinkfongid.membership.data.source.remote.stateOf
import viewmodel.PurchaseOutcome
import java.util.Locale

/** The membership screens' data: the product page with ownership, login, purchase and restore. */
class MembershipRepository(private val component: AppComponent) {
    /**
     * Read from the default locale on each access, so a locale change applies to the next request.
     */
    private val country: String get() = Locale.getDefault().country
    private val language: String get() = Locale.getDefault().language

    /** The interactive page, each product marked with what the signed-in pid owns. */
    suspend fun fetchPage(): Result<ProductPage> {
        // The user is read once, so the request's token and the pid set on the products come from
        // the same login.
        val user = component.userRemote.currentUser
        val request = ProductRequest(user?.accessToken, null, component.context.packageName, Market.current().marketName, language)
        val response = fetchProductPage(component.productApiService, request)
        if (response is Result.Error) return response
        // The request leaves ptv at its default false, and the page is read in the interactive
        // shape.
        val page = (response as Result.Success).data as ProductPageResponse.Interactive
        val products = page.products.orEmpty()
        try {
            // With no user the owned items are not fetched, and every product gets a null
            // currentPid.
            val owned = if (user == null) emptyList()
            else component.membershipRemote.getOwnedItems(OwnedItemRequest(user.accessToken, null, country, language)).ownedItems.orEmpty()
            for (product in products) {
                product.currentPid = user?.pid
                // Takes the first owned item whose product id equals the product's store id; a
                // product with no match keeps the ownedItem it was parsed with.
                owned.firstOrNull { it.productId == product.inApp?.productId }?.let { product.ownedItem = it }
            }
        } catch (e: Exception) {
            // Any failure while reading owned items becomes an error whose state stateOf derives
            // from the exception.
            return Result.Error(stateOf(e), e)
        }
        return Result.Success(ProductPage.Interactive(ProductPageData(products, page.header), page.updateable, page.notices))
    }

    fun login(request: LoginRequest): Boolean? = component.userRemote.login(request)

    /** Buys in the store; a paid purchase's receipt is registered with the membership server. */
    suspend fun purchase(request: PurchaseRequest) = purchaseSku(request.sku, request is PurchaseRequest.Amazon)

    /** Buys [sku] in the store (Google Play, or Amazon when [amazon]). */
    suspend fun purchaseSku(sku: String, amazon: Boolean = false): PurchaseOutcome {
        // A null token from billing means nothing was paid, and no receipt is registered.
        val token = component.billing.purchase(sku) ?: return PurchaseOutcome.NotPaid
        val user = component.userRemote.currentUser
        // An Amazon receipt carries the pid as its user id; a Google receipt is sent with no order
        // id.
        val receipts = if (amazon) IAPReceipts.Amazon(sku, token, user?.pid) else IAPReceipts.Google(sku, token, null)
        return try {
            component.membershipRemote.registerReceipt(ReceiptRequest(user?.accessToken, country, language, receipts))
            PurchaseOutcome.Purchased
        } catch (e: Exception) {
            // The store purchase has gone through, but its receipt was not registered.
            PurchaseOutcome.Failed
        }
    }

    /** The number of items the signed-in pid owns, or null when they cannot be read. */
    suspend fun restore(): Int? {
        // An anonymous user gets 0 rather than null, so null stays the sign of a failed read.
        val user = component.userRemote.currentUser ?: return 0
        return try {
            component.membershipRemote.getOwnedItems(OwnedItemRequest(user.accessToken, null, country, language)).ownedItems.orEmpty().size
        } catch (e: Exception) {
            null
        }
    }

    /** Deletes the signed-in user's owned items; true when the server did. */
    suspend fun deleteOwnedItems(rgToken: String?): Boolean = try {
        // A uid of 0 is sent when no user is signed in.
        component.membershipRemote.deleteOwnedItems(DeleteOwnedItemsRequest(rgToken, component.userRemote.currentUser?.uid ?: 0L))
        true
    } catch (e: Exception) {
        false
    }
}
