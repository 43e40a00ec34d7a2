package viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tuple.ValuePair
import component.AppComponent
import kotlinx.coroutines.launch
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.State
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest

/**
 * The membership side of a product screen: login, purchase, retries and the events the
 * activity's MembershipBinder and AuthViewModelHandler show.
 */
abstract class MembershipViewModel<T : Product>(@JvmField val component: AppComponent) : ViewModel() {
    /** A login to start; AuthAdapter keeps its token and starts it. */
    @JvmField val authEvent = OneShotEvent<LoginEvent>()
    @JvmField val purchaseResultEvent = OneShotEvent<PurchaseOutcome>()
    /** A failed state, with the retry type its dialog's Retry hands back. */
    @JvmField val dialogEvent = OneShotEvent<ValuePair<State, Int>>()
    @JvmField val loginState = MutableLiveData<Boolean>()
    @JvmField val message = OneShotEvent<String>()
    @JvmField val retryOverEvent = OneShotEvent<Any>()
    /** A chosen product whose purchase dialog is to show. */
    @JvmField val productEvent = OneShotEvent<Product>()
    @JvmField val messageRes = OneShotEvent<Int>()
    /** The hidden pages' pre-live switch. */
    @JvmField val preLive = PreLive()
    val preLiveState: PreLive get() = preLive

    private var retries = 0

    /** Loads the page again, for the current login. */
    abstract fun refresh()

    /** Logs in with [requestCode]; the result comes back to the activity. */
    abstract fun startLogin(activity: Activity, requestCode: Int)

    /** After a login for a purchase, chooses the product of [token] (its store id) again. */
    abstract fun resume(token: String)

    /** The user asked to log in for [product]: its store id waits for the login's result. */
    fun selectProduct(product: Product) {
        authEvent.value = LoginEvent(product.inApp?.productId, REQUEST_LOGIN_FOR_PURCHASE)
    }

    /** Retry of a failed load; past [MAX_RETRY] tries the retry-over dialog shows instead. */
    fun retry(type: Int) {
        if (retries >= MAX_RETRY) {
            retries = 0
            retryOverEvent.value = type
            return
        }
        retries++
        refresh()
    }

    /** Called when a load succeeds, so later failures get their retries again. */
    protected fun resetRetries() {
        retries = 0
    }

    fun purchase(request: PurchaseRequest) {
        viewModelScope.launch {
            val outcome = component.repository.purchase(request)
            purchaseResultEvent.value = outcome
            if (outcome == PurchaseOutcome.Purchased) refresh()
        }
    }

    /** Whether the pre-live stage is switched on; [set] switches it. */
    class PreLive {
        var value = false
            private set

        fun set(on: Boolean) {
            value = on
        }
    }

    class LoginEvent(@JvmField val token: String?, @JvmField val requestCode: Int)

    companion object {
        const val MAX_RETRY = 3
        const val REQUEST_LOGIN = 257
        const val REQUEST_LOGIN_FOR_PURCHASE = 8224
        const val RETRY_PAGE = 1
    }
}

/** How a purchase ended, with the message it shows. */
enum class PurchaseOutcome(@JvmField val messageRes: Int) {
    Purchased(kr.co.sysavan.ssgamelib.R.string.membership_purchase_success),
    NotPaid(kr.co.sysavan.ssgamelib.R.string.membership_purchase_not_paid),
    Failed(kr.co.sysavan.ssgamelib.R.string.membership_unknown_error),
}

/** A one-time event: each value set is delivered once, so an observer of a recreated screen gets none. */
class OneShotEvent<T> : MutableLiveData<T>() {
    private var pending = false

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (pending) {
                pending = false
                observer.onChanged(it)
            }
        }
    }
}
