package kr.co.sysavan.pinkfongid.membership.data.source.remote.product;

import kr.co.sysavan.pinkfongid.membership.data.Result;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;
import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse;

import kotlin.coroutines.Continuation;

/**
 * Remote source of product pages.
 */
public interface ProductRemote {

    /**
     * Fetches products for the given request.
     *
     * @return A {@link Result} containing a {@link ProductPageResponse}.
     */
    <T extends Request> Object fetchProducts(T request, Continuation<? super Result<? extends ProductPageResponse>> continuation);

}
