package kr.co.sysavan.cocos2dx.common

import android.Manifest
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.File
import kr.co.sysavan.sspermission.SSPermissionManager

/**
 * The camera's capture: the first camera, with its preview in a view filling placeHolder, takes
 * pictures into the files it is given and tells onCaptureComplete. With no camera, or without the
 * CAMERA permission, nothing opens and every capture fails.
 */
@Suppress("DEPRECATION")
class CameraHelper(private val placeHolder: ViewGroup, private val onCaptureComplete: OnCaptureComplete) :
    SurfaceHolder.Callback {
    /** Hears whether a picture was taken, and where it is. */
    interface OnCaptureComplete {
        fun onCaptureComplete(success: Boolean, path: String)
    }

    private val camera: Camera? =
        if (Camera.getNumberOfCameras() > 0 && SSPermissionManager.hasPermission(Manifest.permission.CAMERA))
            runCatching { Camera.open(0) }.getOrNull()
        else null

    init {
        if (camera != null) {
            val preview = SurfaceView(placeHolder.context)
            preview.holder.addCallback(this)
            placeHolder.removeAllViews()
            placeHolder.addView(preview, -1, -1)
        }
    }

    /** The preview starts once its view has a surface. */
    override fun surfaceCreated(holder: SurfaceHolder) {
        camera?.setPreviewDisplay(holder)
        camera?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    /** Takes a picture into the file at path; the preview goes on afterwards. */
    fun takePicture(path: String) {
        val camera = camera ?: return onCaptureComplete.onCaptureComplete(false, path)
        try {
            camera.takePicture(null, null) { data, _ ->
                val saved = data != null && runCatching { File(path).writeBytes(data) }.isSuccess
                camera.startPreview()
                onCaptureComplete.onCaptureComplete(saved, path)
            }
        } catch (e: RuntimeException) {
            onCaptureComplete.onCaptureComplete(false, path)
        }
    }

    /** Removes the preview and releases the camera. */
    fun close() {
        placeHolder.removeAllViews()
        camera?.release()
    }
}
