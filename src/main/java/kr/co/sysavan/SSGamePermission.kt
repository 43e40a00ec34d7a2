/*
 * Connects native game code to Android runtime permissions. requestPermission turns a type code
 * into a permission name and checks whether it is already granted. If it is granted or
 * forceRequest is set, the result goes back at once; otherwise a coroutine on the activity's
 * lifecycle scope asks the user through the delegate's launcher. In both cases the result is
 * handed to nativeRequestPermissionResult through SharedGLQueue. permissionDelegate should be set
 * before a prompt is needed; without it the request is reported as denied.
 */
package kr.co.sysavan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.lifecycleScope

import java.lang.ref.WeakReference

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.ssgamelib.SharedGLQueue
import kr.co.sysavan.sspermission.SSPermissionActivityResultDelegate
import kr.co.sysavan.sspermission.SSPermissionManager

import org.cocos2dx.lib.Cocos2dxActivity

import permission.SSPermissionScene

@Suppress("unused")
object SSGamePermission {

    /**
     * Implemented in native code. It gets back the caller's requestId with the grant state and the
     * never-ask-again flag.
     */
    external fun nativeRequestPermissionResult(requestId: Int, granted: Boolean, neverAskAgain: Boolean)

    /**
     * Held weakly. When it is empty or has been cleared, the prompt path gets a null result and
     * reports a denial.
     */
    internal var permissionDelegate = WeakReference<SSPermissionActivityResultDelegate?>(null)

    /**
     * Returns null when there is no Cocos2dx activity. In that case the prompt path launches
     * nothing, and native code never gets a result for that requestId.
     */
    private fun getMainScope(): CoroutineScope? {
        return Cocos2dxActivity.getActivity()?.let { it.lifecycleScope }
    }

    /**
     * Below API 23 this always returns false. The !! throws if there is no current activity.
     */
    private fun shouldShowRequestPermissionRationale(s: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Cocos2dxActivity.getActivity()!!.shouldShowRequestPermissionRationale(s)
        }
        return false
    }

    @JvmStatic
    fun requestPermission(requestId: Int, permissionType: Int, customPermission: String, forceRequest: Boolean) {
        // permissionType: 0 = custom permission, 1 = camera, 2 and 3 = external storage write
        val permission = when (permissionType) {
            0 -> customPermission
            1 -> Manifest.permission.CAMERA
            2,
            3 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            else -> error("Unknown RequestPermissionType")
        }
        var alreadyGranted = SSPermissionManager.hasPermission(permission)

        // On API 29 and above, type 3 counts as granted when the manifest does not request the
        // permission. A failed package lookup gives an empty list, so that case also counts as
        // granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && permissionType == 3 && alreadyGranted.not()) {
            val requestPermissionList = runCatching {
                AppContextProvider.getAppContext().let { context ->
                    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                        ?: arrayOf()
                }
            }.getOrDefault(arrayOf())
            if (permission in requestPermissionList) {
                // 퍼미션 등록되어 있어서 퍼미션 취득 필요한데..
                // 여기서는 패스한다.
            } else {
                // 퍼미션 등록 안되어 있어서 퍼미션 취득 필요없다. OK.
                alreadyGranted = true
            }
        }
        // forceRequest skips the prompt and reports the current state. Here neverAskAgain simply
        // mirrors granted.
        if (alreadyGranted || forceRequest) {
            SharedGLQueue.enqueue { nativeRequestPermissionResult(requestId, alreadyGranted, alreadyGranted) }
        } else {
            getMainScope()?.launch {
                val permissionResult = permissionDelegate.get()?.let { delegator ->
                    val scene = SSPermissionScene(
                        permissions = persistentListOf(permission),
                    )
                    // The request runs on the main thread and suspends until the launcher returns.
                    withContext(Dispatchers.Main) {
                        SSPermissionManager.requestPermissions(scene, delegator.launcher)
                    }
                }
                // A null result (no delegate) counts as not granted.
                alreadyGranted = permissionResult?.deniedPermissions?.isEmpty() ?: false
                // If the request was denied and no rationale should be shown, neverAskAgain is
                // true. If it was denied and a rationale is due, neverAskAgain is false.
                val neverAskAgain = alreadyGranted || shouldShowRequestPermissionRationale(permission).not()
                SharedGLQueue.enqueue { nativeRequestPermissionResult(requestId, alreadyGranted, neverAskAgain) }
            }
        }
    }
}
