package kr.co.sysavan.sspermission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kr.co.sysavan.sscore.AppContextProvider
import permission.PermissionRequest
import permission.SSPermissionScene

/** Checks and asks for the permissions the app declares in its manifest. */
object SSPermissionManager {
    /** The result of a request: the permissions granted, and the needed ones still denied. */
    class Result(val granted: List<String>, val denied: List<String>) {
        val deniedPermissions: List<String>
            get() = denied
    }

    /** The permissions the app declares (uses-permission), the only ones it can be granted. */
    val availablePermissions: Set<String> by lazy {
        val context = AppContextProvider.getContext()
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions?.toSet()
        }.getOrNull() ?: emptySet()
    }

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppContextProvider.getContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks, through launch, for the required and optional permissions not granted yet. Denied
     * lists the required ones still not granted. With disableDialog, no explanation of the request
     * is shown before the system's own: this app has none to show.
     */
    suspend fun request(
        request: PermissionRequest,
        disableDialog: Boolean = false,
        launch: suspend (List<String>) -> Map<String, Boolean>
    ): Result {
        ask(request.required + request.optional, launch)
        val all = request.required + request.optional
        return Result(all.filter { hasPermission(it) }, request.required.filterNot { hasPermission(it) })
    }

    /** Asks, through launcher, for the scene's permissions not granted yet. */
    suspend fun requestPermissions(scene: SSPermissionScene, launcher: suspend (List<String>) -> Map<String, Boolean>): Result {
        ask(scene.permissions, launcher)
        return Result(scene.permissions.filter { hasPermission(it) }, scene.permissions.filterNot { hasPermission(it) })
    }

    private suspend fun ask(permissions: List<String>, launch: suspend (List<String>) -> Map<String, Boolean>) {
        val missing = permissions.distinct().filterNot { hasPermission(it) }
        if (missing.isNotEmpty()) launch(missing)
    }
}
