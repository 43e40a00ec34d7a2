package kr.co.sysavan.sscore

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Key/value data shared between the maker's apps. Each app keeps its own values and serves them
 * from this provider (found by the action kr.co.sysavan.action.SSIPDP) at ss_keyvalue_v1/<key>, as
 * a row of key and value.
 */
class SSInterProcessDataProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val segments = uri.pathSegments
        if (segments.size != 2 || segments[0] != PATH_KEY_VALUE) return null
        val key = segments[1]
        val cursor = MatrixCursor(arrayOf("key", "value"))
        getString(key, null)?.let { cursor.addRow(arrayOf(key, it)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    data class KeyValueEntity(val authority: String, val key: String?, val value: String?)

    companion object {
        const val ACTION = "kr.co.sysavan.action.SSIPDP"
        const val PATH_KEY_VALUE = "ss_keyvalue_v1"

        /** The key of the test-mode flag, which any of the maker's apps may set for all of them. */
        const val TEST_MODE_KEY = "SSTestMode.activated"

        val logger: Logger by lazy { Logger.forTag("SSInterProcessDataProvider") }

        private val prefs
            get() = AppContextProvider.getContext().getSharedPreferences("SSInterProcessDataProvider", Context.MODE_PRIVATE)

        /** This app's own value for the key. */
        @JvmStatic
        fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

        @JvmStatic
        fun putString(key: String, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        /** The authorities of every provider (this app's included) that answers the action. */
        @JvmStatic
        fun queryProviderAuthorities(action: String): List<String> =
            AppContextProvider.getContext().packageManager
                .queryIntentContentProviders(Intent(action), 0)
                .mapNotNull { it.providerInfo?.authority }

        @JvmStatic
        fun query(authority: String, path: String, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
            runCatching {
                AppContextProvider.getContext().contentResolver
                    .query(Uri.parse("content://$authority/$path"), projection, selection, selectionArgs, sortOrder)
            }.onFailure { logger.error("query $authority/$path", it) }.getOrNull()

        /** The test-mode flag: set when any provider of the action holds "true" for it. Reads other apps: not on the main thread. */
        @JvmStatic
        fun readFlag(): Boolean = queryProviderAuthorities(ACTION).any { authority ->
            query(authority, "$PATH_KEY_VALUE/$TEST_MODE_KEY", null, null, null, null)
                ?.use { it.moveToFirst() && it.getString(1).toBoolean() } == true
        }

        /**
         * The UDID another of the maker's apps published (SSUDID.ssudid in its provider), or "" when
         * none did. Reads other apps: not on the main thread.
         */
        @JvmStatic
        fun readOtherAppUdid(): String {
            val context = AppContextProvider.getContext()
            val others = context.packageManager.queryIntentContentProviders(Intent(ACTION), 0)
                .mapNotNull { it.providerInfo }
                .filter { it.packageName != context.packageName }
            for (provider in others) {
                val udid = query(provider.authority, "$PATH_KEY_VALUE/SSUDID.ssudid", null, null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(1) else null }
                if (!udid.isNullOrEmpty()) return udid
            }
            return ""
        }

        @JvmStatic
        fun readTestModeFlag(): Boolean = readFlag()
    }
}
