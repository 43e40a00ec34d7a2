/*
 * Drives the interactive product screen. Page loads go through the inner Repository, which posts
 * Loading, then either Success or the error state along with a retry dialog. Setting interactive
 * republishes the rows, each flagged with the current login state, and the banner. Choosing a row
 * resolves its status against the whole list and emits it. resume reselects the row whose in-app
 * id equals the token after a refresh, and restore reloads only after a successful restore.
 */
package app.interactive.product

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.tuple.ValuePair
import component.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.sysavan.pinkfongid.membership.data.Notice
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.ProductPageData
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.State
import kr.co.sysavan.pinkfongid.membership.data.UpdateInfo
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest
import kr.co.sysavan.ssgamelib.R
import androidx.lifecycle.MutableLiveData
import product.ProductBundle
import product.StatusResolver

/** The interactive product screen's view model: the page, its rows and what choosing one does. */
open class ProductViewModelImpl(
    component: AppComponent,
    private val resolver: StatusResolver<Product.Interactive>,
) : ProductViewModel(component) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val repository = Repository()

    /** The page shown; setting it sets the rows and the banner. */
    val interactive = object : MutableLiveData<ProductPageData<Product.Interactive>?>() {
        // Because setValue is overridden, every assignment updates products and banner too.
        // LiveData's postValue also ends in setValue on the main thread.
        override fun setValue(value: ProductPageData<Product.Interactive>?) {
            super.setValue(value)
            val loggedIn = component.userRemote.isLoggedIn()
            // A null page gives an empty row list and a null banner.
            products.value = value?.products.orEmpty().map { ProductBundle(it, loggedIn) }
            banner.value = value?.banner
        }
    }
    @JvmField val notices = MutableLiveData<List<Notice>>()

    init {
        // Login state is known from construction, before any refresh runs.
        loginState.value = component.userRemote.isLoggedIn()
    }
    @JvmField val update = MutableLiveData<UpdateInfo?>()

    fun updateInfo(info: UpdateInfo?) {
        update.value = info
    }

    fun setNotices(list: List<Notice>) {
        notices.value = list
        // The notices come after the load's state: the screen's state observers see them again.
        if (state.value == State.Success) state.value = State.Success
    }

    override fun refresh() {
        val loggedIn = component.userRemote.isLoggedIn()
        // The value is set only when it changes, so observers are not told the same login state
        // twice.
        if (loginState.value != loggedIn) loginState.value = loggedIn
        viewModelScope.launch { refreshPage() }
    }

    override fun startLogin(activity: Activity, requestCode: Int) {
        viewModelScope.launch { login(activity, requestCode) }
    }

    override fun resume(token: String) {
        viewModelScope.launch {
            refreshPage()
            val list = products.value.orEmpty()
            // The match runs after refreshPage returns. If no row has that id, no dialog opens.
            list.firstOrNull { it.product.inApp?.productId == token }?.let { onProductSelected(it, list) }
        }
    }

    override fun onProductSelected(bundle: ProductBundle<*>, products: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val chosen = bundle as ProductBundle<Product.Interactive>
        // The resolver gets a fresh ArrayList of every row's product, in list order.
        chosen.product.state = resolver.resolveStatus(chosen, ArrayList(products.map { (it as ProductBundle<*>).product }))
        productEvent.value = chosen.product
    }

    override fun restore() {
        viewModelScope.launch {
            val restored = component.repository.restore()
            events.value = if (restored == null) component.context.getString(R.string.membership_unknown_error)
            else component.context.getString(R.string.membership_restored, restored)
            if (restored != null) refreshPage()
        }
    }

    /** The page's source; a load's state shows as progress, and a failure as its dialog. */
    inner class Repository {
        suspend fun fetchPage(): Result<ProductPage> {
            // postValue lets this run off the main thread. If several posts land before the main
            // thread runs, observers get only the last one, so Loading can be skipped.
            state.postValue(State.Loading)
            val result = component.repository.fetchPage()
            if (result is Result.Error) {
                state.postValue(result.state)
                // The dialog pairs the error state with RETRY_PAGE so the user can retry the page.
                dialogEvent.postValue(ValuePair(result.state, RETRY_PAGE))
            } else {
                state.postValue(State.Success)
                // Retries are reset only after a successful load.
                resetRetries()
            }
            return result
        }

        /**
         * Passed straight to the component's repository, with no state or dialog updates.
         */
        fun login(request: LoginRequest) = component.repository.login(request)
    }
}
