/*
 * Loads the PTV product page for the signed-in user and marks each product with the user's pid and
 * any matching owned item. It then publishes rows, header and notices as LiveData for the PTV
 * screen. Choosing a row asks the resolver for its purchase state against the whole list and emits
 * that product as an event. refresh, resume and a successful restore all reload the page on the
 * view model scope. resume then reselects the row whose in-app product id equals the login token.
 */
package app.hidden.legacy

import android.app.Activity
import androidx.lifecycle.viewModelScope
import component.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kr.co.sysavan.pinkfongid.membership.data.Banner
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.Notice
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest
import kr.co.sysavan.pinkfongid.membership.data.request.ProductRequest
import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.fetchProductPage
import kr.co.sysavan.ssgamelib.R
import androidx.lifecycle.MutableLiveData
import product.ProductBundle
import purchase.PurchaseStatusResolver
import viewmodel.MembershipViewModel
import java.util.Locale

/** The PTV product screen's activity-scoped view model: its rows, header, notices and purchases. */
class ProductViewModel(component: AppComponent, private val resolver: PurchaseStatusResolver<Product.Ptv>) :
    MembershipViewModel<Product.Ptv>(component) {
    /**
     * Each row wraps a product together with the signed-in flag computed when the page loaded.
     */
    @JvmField val products = MutableLiveData<List<ProductBundle<Product.Ptv>>>()
    @JvmField val notices = MutableLiveData<List<Notice>>()
    /** The page's header banner. */
    @JvmField val purchaseRequest = MutableLiveData<Banner?>()
    /**
     * Read from the component on every access; nothing is stored here.
     */
    val repository get() = component.repository

    /** Loads the PTV page, each product marked with what the signed-in pid owns. */
    suspend fun loadProducts() {
        val user = component.userRemote.currentUser
        val locale = Locale.getDefault()
        // A null user sends a null access token instead of skipping the request. Language and
        // country come from the default locale at call time.
        val request = ProductRequest(user?.accessToken, null, component.context.packageName, Market.current().marketName, locale.language, ptv = true)
        val result = fetchProductPage(component.productApiService, request)
        if (result is Result.Error) {
            // On failure the error state is paired with RETRY_PAGE for the dialog. The rows,
            // header and notices keep their previous values.
            dialogEvent.value = app.tuple.ValuePair(result.state, RETRY_PAGE)
            return
        }
        val page = (result as Result.Success).data as ProductPageResponse.Ptv
        // Owned items are fetched only when a user is signed in. Any exception, or a null item
        // list, yields an empty list, so no product gets an owned item.
        val owned = if (user == null) emptyList() else runCatching {
            component.membershipRemote.getOwnedItems(OwnedItemRequest(user.accessToken, null, locale.country, locale.language)).ownedItems.orEmpty()
        }.getOrDefault(emptyList())
        val list = page.products.orEmpty()
        for (product in list) {
            product.currentPid = user?.pid
            // Matching is by in-app product id, and the first owned item with that id is attached.
            owned.firstOrNull { it.productId == product.inApp?.productId }?.let { product.ownedItem = it }
        }
        // Retries are reset only after a successful load, before the LiveData values change.
        resetRetries()
        products.value = list.map { ProductBundle(it, user != null) }
        purchaseRequest.value = page.header
        notices.value = page.notices.orEmpty()
    }

    /** A row was chosen: its status is decided against the whole list, and its dialog shows. */
    fun selectProduct(bundle: ProductBundle<*>, list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val chosen = bundle as ProductBundle<Product.Ptv>
        // The resolver gets a fresh ArrayList of the plain products from every row, in list order,
        // so it can compare the chosen product with the others.
        chosen.product.state = resolver.resolve(chosen, ArrayList(list.map { (it as ProductBundle<*>).product }))
        productEvent.value = chosen.product
    }

    /** Restores the purchases the membership server knows. */
    fun restore() {
        viewModelScope.launch {
            val restored = component.repository.restore()
            // A null result from restore means failure. Any other value is formatted into the
            // restored message and triggers a reload.
            message.value = if (restored == null) component.context.getString(R.string.membership_unknown_error)
            else component.context.getString(R.string.membership_restored, restored)
            if (restored != null) loadProducts()
        }
    }

    override fun refresh() {
        // Login state is set before the reload starts, so observers see it even if the load then
        // fails.
        loginState.value = component.userRemote.isLoggedIn()
        viewModelScope.launch { loadProducts() }
    }

    override fun startLogin(activity: Activity, requestCode: Int) {
        viewModelScope.launch { login(activity, requestCode) }
    }

    override fun resume(token: String) {
        viewModelScope.launch {
            loadProducts()
            val list = products.value.orEmpty()
            // The match runs only after loadProducts returns. If the load failed, the old rows are
            // searched; if no row matches, no dialog opens.
            list.firstOrNull { it.product.inApp?.productId == token }?.let { selectProduct(it, list) }
        }
    }
}

/** The product load as the coroutine block that callers launch on the view model's scope. */
class LoadProductsCoroutine(
    private val viewModel: ProductViewModel,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The wrapped block is invoked with the given continuation and runs loadProducts. Its return
     * value may be the coroutine suspension marker instead of a result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.loadProducts() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
