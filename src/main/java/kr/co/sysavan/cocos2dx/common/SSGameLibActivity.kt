/*
 * Shared base activity for Cocos2d-x games: it supplies the environment JSON, sets up immersive
 * mode, a timed keep-screen-on and the library proxies in onCreate, and answers the toast,
 * check_permission and movie_mode messages from the game. The permission delegate is built and
 * registered in a property initialiser, so it already exists during construction, before onCreate
 * hands a weak reference to it to SSGamePermission. Image picker results arrive through
 * onActivityResult, so subclasses that override it call super, as GameActivity does.
 */
package kr.co.sysavan.cocos2dx.common

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.sysavan.SSGameImagePicker
import kr.co.sysavan.SSGamePermission
import kr.co.sysavan.SSGameProperty
import kr.co.sysavan.SSGamePush
import kr.co.sysavan.ssgamelib.R
import kr.co.sysavan.sscore.PublishStore
import kr.co.sysavan.sscore.SSCore
import kr.co.sysavan.sspermission.SSPermissionActivityResultDelegate
import kr.co.sysavan.sspermission.SSPermissionManager
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.json.JSONObject
import permission.PermissionRequest

/**
 * The defaults keep immersive mode on and the screen awake for 5 * 60 * 1000 = 300000 ms; a
 * timeout of zero or less skips the keep-screen-on call.
 */
abstract class SSGameLibActivity(
    open val immersiveMode: Boolean = true,
    private val timeMillisToKeepScreenOn: Long = 5 * 60 * 1000L
) : Cocos2dxActivity(), HostClientProxy.OnMessageFromClientListener {

    private lateinit var progressBar: ProgressBar

    override fun getEnvJson(): JSONObject {
        return JSONObject().apply {
            put("cmsid", SSCore.getCmsId())
            put("marketid", SSCore.storeAppId)
            put("publishstore", PublishStore.current().id)
            // camera_enable is only written, as "false", when the device has no camera; with a
            // camera the key is absent.
            if(!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                put("camera_enable", "false")
            }
        }
    }

    private fun initLibs() {
        HostClientProxy.setListener(this)
        MoviePlayerProxy.setPlaceHolder(mSurfaceViewPlaceHolder)
        CameraProxy.setPlaceHolder(mSurfaceViewPlaceHolder)
        SSGameProperty.setEncryptMode(true)
        SSGamePush.setBadgeCnt(0)
        MembershipProxy.registerMembershipProxyLaunchers(this)
        // The weak reference lets the delegate be collected along with the activity.
        SSGamePermission.permissionDelegate = WeakReference(permissionDelegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (immersiveMode) useImmersiveMode()

        if (timeMillisToKeepScreenOn > 0L)
            useKeepScreenOn(timeMillisToKeepScreenOn)

        initLibs()
    }

    @Deprecated("The image picker's result comes back here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, whatever the request code.
        SSGameImagePicker.INSTANCE.onSSGameImagePickerActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(): Cocos2dxGLSurfaceView {
        return Cocos2dxGLSurfaceView(this)
    }

    private val permissionDelegate = SSPermissionActivityResultDelegate(activityResultRegistry).apply {
        register(this@SSGameLibActivity)
    }

    override fun onMessageFromClient(key: String, value: String?) {
        // Keys match case-insensitively; any other key is ignored here.
        if ("toast".equals(key, ignoreCase = true)) {
            Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
        } else if ("check_permission".equals(key, ignoreCase = true)) {
            lifecycleScope.launch {
                val pm = PermissionRequest(
                    this@SSGameLibActivity,
                    resources.getStringArray(R.array.permission_required).toMutableList(),
                    resources.getStringArray(R.array.permission_optional).toMutableList()
                )

                // keep only the permissions known to the permission manager
                val pm2 = pm.copy(
                    required = ArrayList(
                        pm.required.filter {
                            // Names missing from availablePermissions are dropped, e.g. required
                            // [A, B] with only A available becomes [A].
                            it in SSPermissionManager.availablePermissions
                        }
                    ),
                    optional = ArrayList(
                        pm.optional.filter {
                            it in SSPermissionManager.availablePermissions
                        }
                    )
                )
                val res = withContext(Dispatchers.Main) {
                    SSPermissionManager.request(
                        pm2,
                        disableDialog = true
                    ) { permissions ->
                        permissionDelegate.request(permissions, false)
                    }
                }
                // Only full success is reported; if any permission is denied, the game gets no
                // reply.
                if (res.denied.isEmpty())
                    HostClientProxy.sendMessageToClient("check_permission", "SUCCESS_ALL")
            }
        } else if ("movie_mode".equals(key, ignoreCase = true)) {
            // A null value fails this check and falls to the else branch, which always uses 300000
            // ms rather than the constructor's timeMillisToKeepScreenOn.
            if (value.equals("true", ignoreCase = true)) {
                useKeepScreenOn()
            } else {
                useKeepScreenOn(5 * 60 * 1000L)
            }
        }
    }
}
