package kr.co.sysavan.sspermission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableDeferred

/**
 * Asks the system for permissions through an activity's result registry and waits for the answer:
 * a map of each permission asked to whether it is granted.
 */
class SSPermissionActivityResultDelegate(private val registry: ActivityResultRegistry) {
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var pending: CompletableDeferred<Map<String, Boolean>>? = null

    /** What SSPermissionManager launches a request with. */
    val launcher: suspend (List<String>) -> Map<String, Boolean> = { request(it, false) }

    /** Registers with the registry for the owner's lifecycle; call before the owner starts. */
    fun register(owner: LifecycleOwner) {
        permissionLauncher = registry.register(KEY, owner, ActivityResultContracts.RequestMultiplePermissions()) {
            pending?.complete(it)
            pending = null
        }
    }

    /**
     * Shows the system's request for the permissions and returns its answer. The second argument
     * is the caller's flag for a dialog of its own; this delegate shows only the system's.
     */
    suspend fun request(permissions: List<String>, @Suppress("UNUSED_PARAMETER") showDialog: Boolean): Map<String, Boolean> {
        val answer = CompletableDeferred<Map<String, Boolean>>()
        pending = answer
        permissionLauncher.launch(permissions.toTypedArray())
        return answer.await()
    }

    private companion object {
        const val KEY = "sspermission_request"
    }
}
