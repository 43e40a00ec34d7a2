package app.interactive.product

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The hidden page's purchase of one SKU, as the coroutine block launched on the view model's
 * scope: the store's answer shows as the purchase result, and loading ends.
 */
class PurchaseSkuCoroutine(
    private val viewModel: ProductViewModel,
    private val sku: String,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            val outcome = viewModel.component.repository.purchaseSku(sku)
            viewModel.loading.value = false
            viewModel.purchaseResultEvent.value = outcome
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
