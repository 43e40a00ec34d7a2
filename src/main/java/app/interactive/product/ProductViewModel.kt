package app.interactive.product

import component.AppComponent
import kr.co.sysavan.pinkfongid.membership.data.Banner
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.State
import androidx.lifecycle.MutableLiveData
import product.ProductBundle
import store.Store
import viewmodel.MembershipViewModel
import viewmodel.OneShotEvent

/** What the interactive product fragment shows and asks of its activity-scoped view model. */
abstract class ProductViewModel(component: AppComponent) : MembershipViewModel<Product.Interactive>(component) {
    @JvmField val state = MutableLiveData<State>()
    @JvmField val products = MutableLiveData<List<ProductBundle<Product.Interactive>>>()
    @JvmField val banner = MutableLiveData<Banner?>()
    /** Messages of the screen's own actions, such as restore. */
    @JvmField val events = OneShotEvent<String>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val store: Store = Store.current()

    /** A row was chosen: its status is decided against the whole list, and its dialog shows. */
    abstract fun onProductSelected(bundle: ProductBundle<*>, products: List<*>)

    /** Restores the purchases the membership server knows. */
    abstract fun restore()
}
