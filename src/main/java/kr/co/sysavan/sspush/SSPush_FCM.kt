package kr.co.sysavan.sspush

import android.content.Context
import kr.co.sysavan.sscore.Logger
import pushservice.PushService

/** The app's registration with the push service (FCM): it keeps the token the service gives. */
class SSPush_FCM(private val context: Context) {
    fun register() {
        handleToken(this, PushService.getToken(context))
    }

    companion object {
        @JvmField
        val logger = lazy { Logger.forTag("SSPush_FCM") }

        /** Keeps the install's token, under which the push service reaches this app. */
        @JvmStatic
        fun handleToken(push: SSPush_FCM, token: String) {
            logger.value.debug("push token: $token")
            push.context.getSharedPreferences(SSPush.PREFS, Context.MODE_PRIVATE).edit()
                .putString(SSPush.KEY_TOKEN, token).apply()
        }
    }
}
