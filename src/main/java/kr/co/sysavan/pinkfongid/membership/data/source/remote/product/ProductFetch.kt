/*
 * Loads one product page and returns a failed call as Result.Error instead of throwing.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.product

import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.request.ProductRequest
import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse
import kr.co.sysavan.pinkfongid.membership.data.source.remote.runRemote
import kr.co.sysavan.pinkfongid.membership.data.source.remote.stateOf

/** Fetches the product page of a request; a PTV request reads the PTV page. */
suspend fun fetchProductPage(apiService: ProductApiService, request: ProductRequest): Result<ProductPageResponse> {
    // Built before the try, so an exception from bearer() propagates instead of becoming
    // Result.Error.
    val authorization = request.run { accessToken.bearer() }
    return try {
        Result.Success(runRemote<ProductPageResponse> {
            request.run {
                // The ptv flag picks the endpoint; both endpoints take the same arguments in the
                // same order.
                if (ptv) apiService.fetchPtvProducts(authorization, rgToken, status, appIdentifier, market, lang)
                else apiService.fetchInteractiveProducts(authorization, rgToken, status, appIdentifier, market, lang)
            }
        })
    } catch (e: Exception) {
        // runRemote has already wrapped the failure, so stateOf returns the wrapped state; for
        // example, an HTTP 401 yields State.HttpRequestUnauthorized.
        Result.Error(stateOf(e), e)
    }
}
