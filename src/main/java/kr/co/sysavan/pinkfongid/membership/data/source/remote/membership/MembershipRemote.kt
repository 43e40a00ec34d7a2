/*
 * Puts the membership server behind request and response types. Each call takes one request object
 * instead of the separate header and query values that MembershipApiService needs.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership

import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest
import kr.co.sysavan.pinkfongid.membership.data.request.Request
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest
import kr.co.sysavan.pinkfongid.membership.data.response.DeleteResponse
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse
import kr.co.sysavan.pinkfongid.membership.data.response.RegisterResponse

/** The membership server: owned items and purchase receipts, per store. */
interface MembershipRemote {
    suspend fun getOwnedItems(request: OwnedItemRequest): OwnedItemResponse
    /**
     * The matching endpoint, MembershipApiService.delete, identifies the user by rg_token or uid,
     * and either one may be null.
     */
    suspend fun deleteOwnedItems(request: DeleteOwnedItemsRequest): DeleteResponse
    suspend fun registerReceipt(request: Request<*>): RegisterResponse
    suspend fun register(request: Request<*>): RegisterResponse
}
