/*
 * Declares the membership server's HTTP endpoints as Retrofit suspend calls. Owned items can be
 * read or deleted, and Google or Amazon purchase receipts can be posted for registration. Each
 * call returns the parsed response, or throws on failure (for a non-2xx reply, a
 * retrofit2.HttpException), which runRemote maps to a State.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership

import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts
import kr.co.sysavan.pinkfongid.membership.data.response.DeleteResponse
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse
import kr.co.sysavan.pinkfongid.membership.data.response.RegisterResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The membership server's API (Retrofit). */
interface MembershipApiService {
    /**
     * This is the authenticated read. Retrofit leaves a null header out of the request, and it
     * sends refreshCache as "true" or "false".
     */
    @GET("/api/v2/membership/owned-items")
    suspend fun getOwnedItems(
        @Header("Authorization") header: String?,
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("refresh_cache") refreshCache: Boolean,
    ): OwnedItemResponse

    /**
     * Same path as getOwnedItems, but the user is identified by rg_token in the query instead of
     * by an Authorization header.
     */
    @GET("/api/v2/membership/owned-items")
    suspend fun getOwnedItemsByRgToken(
        @Query("rg_token") rgToken: String,
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("refresh_cache") refreshCache: Boolean,
    ): OwnedItemResponse

    /**
     * A null rgToken or uid is left out of the query, so the caller can pass whichever identifier
     * it has.
     */
    @DELETE("/api/v2/membership/owned-items")
    suspend fun delete(
        @Query("rg_token") rgToken: String?,
        @Query("uid") uid: Long?,
        @Query("store") store: String,
    ): DeleteResponse

    /**
     * Posts a Google receipt as the request body; registerAmazonIap below differs only in path and
     * body type.
     */
    @POST("/api/v2/membership/receipts/google")
    suspend fun registerGoogleIap(
        @Header("Authorization") header: String?,
        @Query("country") country: String,
        @Query("language") language: String,
        @Body body: IAPReceipts.Google,
    ): RegisterResponse

    @POST("/api/v2/membership/receipts/amazon")
    suspend fun registerAmazonIap(
        @Header("Authorization") header: String?,
        @Query("country") country: String,
        @Query("language") language: String,
        @Body body: IAPReceipts.Amazon,
    ): RegisterResponse
}
