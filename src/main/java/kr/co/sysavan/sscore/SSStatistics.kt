package kr.co.sysavan.sscore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * App usage statistics in a DataStore: the total seconds the app spent in the foreground. Once
 * started, each foreground session (process start to stop) is added when it ends.
 */
object SSStatistics : DefaultLifecycleObserver {
    val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create {
            File(AppContextProvider.getAppContext().filesDir, "datastore/ss_statistics.preferences_pb")
        }
    }

    val foregroundTimeKey = longPreferencesKey("foreground_time_sec")

    /** Counts the updates written, for readers that wait for a new total. */
    val updateNotifier = UpdateNotifier()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var session: ForegroundSession? = null

    /** Starts counting the process's foreground time. */
    @JvmStatic
    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        session = ForegroundSession(System.currentTimeMillis())
    }

    override fun onStop(owner: LifecycleOwner) {
        val ended = session ?: return
        session = null
        scope.launch { ForegroundStatisticsCoroutine(ended) }
    }

    class UpdateNotifier {
        private val count = MutableStateFlow(0L)
        val updates: StateFlow<Long> get() = count

        fun notifyUpdated() {
            count.value++
        }
    }
}

/** A foreground stay that began at startTime (ms since 1970). */
class ForegroundSession(val startTime: Long)
