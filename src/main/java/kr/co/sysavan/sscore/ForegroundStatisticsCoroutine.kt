package kr.co.sysavan.sscore

import androidx.datastore.preferences.core.edit

// Adds the whole seconds spent in the foreground since the session started to the stored total.
suspend fun ForegroundStatisticsCoroutine(p: ForegroundSession) {
    val m = SSStatistics
    m.dataStore.edit({
        // Elapsed milliseconds are truncated to whole seconds, so 2,500 ms adds 2; a missing total
        // starts at 0.
        it[SSStatistics.foregroundTimeKey] = (it[SSStatistics.foregroundTimeKey] ?: 0L) + ((System.currentTimeMillis() - p.startTime) / 1000.0f).toInt()
    }
    )
    // Runs only after the edit has completed.
    m.updateNotifier.notifyUpdated()
}
