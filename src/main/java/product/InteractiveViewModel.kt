package product

import app.interactive.product.ProductViewModelImpl
import component.AppComponent
import kr.co.sysavan.pinkfongid.membership.data.Product

/** The interactive ProductActivity's view model; its fragment reaches the same instance. */
class InteractiveViewModel(component: AppComponent, resolver: StatusResolver<Product.Interactive>) :
    ProductViewModelImpl(component, resolver) {
    /** The load state the activity's progress follows. */
    @JvmField val stateLiveData = state
}
