/*
 * Stores a UDID under the shared key only when none is stored yet, seeding it from memory or a
 * file while holding the mutex.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.sync.withLock
import app.util.FileUtils
import java.io.File

suspend fun RefreshUdidCoroutine() {
    SSUDID.udidMutex.withLock {
        if (SSInterProcessDataProvider.getString("SSUDID.ssudid", null).isNullOrEmpty()) {
            // An empty in-memory udid falls back to the file text; a null read gives an empty
            // seed, so nothing is stored.
            val seedUDID = if (SSUDID.udid.isEmpty())
                FileUtils.readText(File(File(AppContextProvider.getContext().filesDir, "sysavan/.common"), "sspatcheruid")) ?: ""
            else
                SSUDID.udid
            if (!seedUDID.isEmpty()) {
                SSInterProcessDataProvider.putString("SSUDID.ssudid", seedUDID)
            }
        }
    }
}
