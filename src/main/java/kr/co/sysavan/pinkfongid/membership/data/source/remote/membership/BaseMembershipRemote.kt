/*
 * Sends membership calls for listing owned items, deleting them and registering receipts to
 * MembershipApiService, each wrapped in runRemote after a best-effort log line. Owned-item lookup
 * picks its endpoint by whether the request carries an rgToken. Receipt registration is handed to
 * the subclass's register, so each store subclass decides which endpoint and receipt body type are
 * used.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership

import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest
import kr.co.sysavan.pinkfongid.membership.data.request.Request
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse
import kr.co.sysavan.pinkfongid.membership.data.response.RegisterResponse
import kr.co.sysavan.pinkfongid.membership.data.source.remote.runRemote
import kr.co.sysavan.sscore.Logger

/**
 * Base membership remote for amazon and google.
 */
abstract class BaseMembershipRemote(
    private val apiService: MembershipApiService
) : MembershipRemote {
    override suspend fun getOwnedItems(request: OwnedItemRequest): OwnedItemResponse {
        require(request is OwnedItemRequest)
        request.run {
            return runRemote {
                // A non-null rgToken takes precedence: the access token is then not sent at all,
                // and the rg-token endpoint is used instead.
                if (rgToken == null) {
                    // Logging sits in runCatching so any exception thrown while logging is dropped
                    // and never stops the network call; $this here is the request itself.
                    runCatching {
                        Logger.forTag("Membership").log("[Load owned items] with access token $this", null)
                    }

                    // refreshCache is fixed to false on both branches, so callers cannot ask for a
                    // fresh list through this method.
                    apiService.getOwnedItems(
                        header = accessToken.bearer(),
                        country = country,
                        language = language,
                        refreshCache = false
                    )
                } else {
                    runCatching {
                        Logger.forTag("Membership").log("[Load owned items] with rg token $this", null)
                    }

                    apiService.getOwnedItemsByRgToken(
                        rgToken = rgToken,
                        country = country,
                        language = language,
                        refreshCache = false
                    )
                }
            }
        }
    }

    override suspend fun deleteOwnedItems(request: DeleteOwnedItemsRequest) = request.run {
        runCatching {
            Logger.forTag("Membership").log("[Delete owned items] with rg token $this", null)
        }

        // A uid of 0 is sent as no uid
        runRemote {
            // The store name comes from Market.current() at call time, not from the request, so it
            // follows whichever market is active when the call runs.
            apiService.delete(
                rgToken = rgToken,
                uid = uid.takeIf { it != 0L },
                store = Market.current().marketName
            )
        }
    }

    /**
     * Only delegates, so receipt handling lives entirely in the Amazon or Google subclass.
     */
    override suspend fun registerReceipt(request: Request<*>): RegisterResponse {
        return register(request)
    }
}
