package kr.co.sysavan.pinkfongid.membership.data.request.restapi

import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts
import kr.co.sysavan.pinkfongid.membership.data.request.Request

/** Asks the membership server for the owned items of an access token, or of an rg token when set. */
class OwnedItemRequest(
    val accessToken: String?,
    val rgToken: String?,
    val country: String,
    val language: String,
) : Request<Unit>(null) {
    override fun toString() = "OwnedItemRequest(country=$country, language=$language)"
}

/** Registers the receipts of a purchase with the membership server. */
class ReceiptRequest(
    val accessToken: String?,
    val country: String,
    val language: String,
    body: IAPReceipts,
) : Request<IAPReceipts>(body) {
    override fun toString() = "ReceiptRequest(country=$country, language=$language, body=$body)"
}
