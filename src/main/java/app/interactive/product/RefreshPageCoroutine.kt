/*
 * Reloads the product page on the view model's dispatcher and copies it into the view model's
 * state, clearing that state when the fetch fails. RefreshPageCoroutine lets the refresh run as a
 * scope-and-continuation block.
 */
package app.interactive.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.hasTotalSubs
import kr.co.sysavan.ssgamelib.R

suspend fun ProductViewModelImpl.refreshPage() {
    val result = withContext(dispatcher) {
        repository.fetchPage()
    }
    if (result is Result.Success) {
        result.data.let {
            // Any page other than Interactive throws IllegalArgumentException before any state is
            // written.
            require(it is ProductPage.Interactive)

            // Page
            interactive.value = it.page

            // updateable
            updateInfo(it.updateable)

            // Notices
            setNotices(it.notices ?: listOf())

            // 안내문 설정
            val warn = products.value?.map { item -> item.product as Product.Interactive }.hasTotalSubs()
            if (warn) messageRes.value = R.string.require_login_when_has_total_subs
        }
    } else if (result is Result.Error) {
        interactive.value = null
        updateInfo(null)
        setNotices(listOf())
    }
}

/** The page refresh as the coroutine block that callers launch on the view model's scope. */
class RefreshPageCoroutine(
    private val viewModel: ProductViewModel,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Casting to ProductViewModelImpl throws ClassCastException for any other
        // ProductViewModel.
        val block: suspend () -> Unit = { (viewModel as ProductViewModelImpl).refreshPage() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
