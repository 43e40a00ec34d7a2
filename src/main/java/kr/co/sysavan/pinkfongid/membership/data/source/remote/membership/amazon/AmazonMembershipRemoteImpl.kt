/*
 * Registers Amazon in-app purchase receipts. It checks that the request is a ReceiptRequest, logs
 * it best-effort, then sends its access token, country, language and Amazon receipt body to the
 * Amazon registration endpoint through runRemote.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.amazon

import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts
import kr.co.sysavan.pinkfongid.membership.data.request.Request
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.ReceiptRequest
import kr.co.sysavan.pinkfongid.membership.data.response.RegisterResponse
import kr.co.sysavan.pinkfongid.membership.data.source.remote.runRemote
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.BaseMembershipRemote
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService
import kr.co.sysavan.sscore.Logger

/**
 * Amazon membership remote.
 */
class AmazonMembershipRemoteImpl(
    private val apiService: MembershipApiService
) : BaseMembershipRemote(apiService) {
    override suspend fun register(request: Request<*>): RegisterResponse {
        // Any request other than a ReceiptRequest fails here with IllegalArgumentException, before
        // anything is logged or sent.
        require(request is ReceiptRequest)
        request.run {
            runCatching {
                Logger.forTag("Membership").log("[Receipts register] $this", null)
            }

            return runRemote {
                // body must hold an IAPReceipts.Amazon; a Google receipt here throws
                // ClassCastException inside the runRemote block.
                apiService.registerAmazonIap(
                    header = accessToken.bearer(),
                    country = country,
                    language = language,
                    body = body as IAPReceipts.Amazon
                )
            }
        }
    }
}
