package push

import android.content.Context
import kr.co.sysavan.sscore.AppContextProvider

/** The user's push settings, kept across runs. */
object PushSettings {
    /** Whether the app takes part in pushes; on until the game turns it off. */
    @JvmField
    val pushEnabled = Setting("push_enabled", true)

    class Setting(private val key: String, private val defaultValue: Boolean) {
        fun get(): Boolean = prefs().getBoolean(key, defaultValue)

        fun set(value: Boolean) {
            prefs().edit().putBoolean(key, value).apply()
        }
    }

    private fun prefs() = AppContextProvider.getContext().getSharedPreferences("PushSettings", Context.MODE_PRIVATE)
}
