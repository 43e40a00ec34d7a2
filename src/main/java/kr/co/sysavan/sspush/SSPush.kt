package kr.co.sysavan.sspush

import android.app.Activity
import android.content.Context
import android.content.Intent
import kr.co.sysavan.sscore.AppContextProvider
import push.PushSettings

/** The app's pushes: its registration with the push service and the badge on its launcher icon. */
object SSPush {
    const val PREFS = "SSPush"
    const val KEY_TOKEN = "token"

    /** Launchers that show a count on an app's icon take it from this broadcast. */
    const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    /** The token the push service gave this install; null before registration. */
    @JvmStatic
    val token: String?
        get() = AppContextProvider.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)

    /** Registers with the push service, unless the user turned pushes off. */
    @JvmStatic
    fun registerService(activity: Activity) {
        if (!PushSettings.pushEnabled.get()) return
        SSPush_FCM(activity.applicationContext).register()
    }

    /** Shows the count on the app's launcher icon; 0 clears it. */
    @JvmStatic
    fun setBadgeCount(count: Int) {
        val context = AppContextProvider.getContext()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        context.sendBroadcast(Intent(ACTION_BADGE_COUNT_UPDATE)
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher?.className))
    }
}
