/*
 * Declares two coroutine-style Retrofit calls, each taking a Continuation and returning Object, to
 * the same GET /api/v2/products endpoint with the same JSON content-type header and parameters.
 * The caller's authorization string is sent unchanged as the Authorization header, and the other
 * five arguments become the rg_token, status, app_identifier, market and lang query parameters.
 * The two calls differ only in the type the response body is read into: Ptv or Interactive.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.product;

import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * A Retrofit service interface for fetching product information.
 */
public interface ProductApiService {
    /**
     * Retrofit leaves out any query parameter whose argument is null, so the same method covers
     * requests that omit some filters.
     */
    @Headers(value = {"Content-Type: application/json"})
    @GET(value = "/api/v2/products")
    Object fetchPtvProducts(
            @Header("Authorization") String authorization,
            @Query("rg_token") String rgToken,
            @Query("status") String status,
            @Query("app_identifier") String appIdentifier,
            @Query("market") String market,
            @Query("lang") String lang,
            Continuation<? super ProductPageResponse.Ptv> continuation
    );

    /***
     * 인터렉티브용
     */
    @Headers(value = {"Content-Type: application/json"})
    @GET(value = "/api/v2/products")
    Object fetchInteractiveProducts(
            @Header("Authorization") String authorization,
            @Query("rg_token") String rgToken,
            @Query("status") String status,
            @Query("app_identifier") String appIdentifier,
            @Query("market") String market,
            @Query("lang") String lang,
            Continuation<? super ProductPageResponse.Interactive> continuation
    );
}
