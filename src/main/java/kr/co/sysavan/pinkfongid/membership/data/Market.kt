package kr.co.sysavan.pinkfongid.membership.data

import kr.co.sysavan.sscore.PublishStore

/** The store the app is published to; purchases and receipts go to it. */
enum class Market(val marketName: String) {
    GOOGLE_PLAY("google"),
    AMAZON("amazon");

    companion object {
        @JvmStatic
        fun current(): Market = if (PublishStore.current().id == "amazon") AMAZON else GOOGLE_PLAY

        @JvmStatic
        fun getCurrent(): Market = current()
    }
}
