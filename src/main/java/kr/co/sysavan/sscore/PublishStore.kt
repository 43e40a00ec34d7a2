package kr.co.sysavan.sscore

import kr.co.sysavan.ssgamelib.R

/** The store this build is published in, set by the sscore_publish_store resource. */
enum class PublishStore(val id: String) {
    GOOGLE("google"),
    AMAZON("amazon");

    companion object {
        @JvmStatic
        fun current(): PublishStore {
            val id = AppContextProvider.getContext().getString(R.string.sscore_publish_store)
            return entries.first { it.id == id }
        }
    }
}
