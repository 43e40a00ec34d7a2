package kr.co.sysavan.cocos2dx.common

import android.media.MediaScannerConnection
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.callback.MixedFactory
import app.events.MediaScanListener
import kotlinx.coroutines.launch
import kr.co.sysavan.sscore.AppContextProvider
import java.lang.ref.WeakReference
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

/**
 * The camera for the game: its preview goes in the placeholder view under the game view, and the
 * game hears, on the GL thread, when a picture is taken and when it is in the gallery. The game
 * calls the entries on the GL thread; their work runs on the main thread, and is dropped with no
 * activity.
 */
object CameraProxy {
    private var placeHolder = WeakReference<ViewGroup>(null)

    private var cameraHelper: CameraHelper? = null

    /** Hears each capture and tells the game. */
    private val onCaptureComplete: CameraHelper.OnCaptureComplete = MixedFactory(2)

    @JvmStatic
    fun setPlaceHolder(viewGroup: ViewGroup?) {
        placeHolder = WeakReference(viewGroup)
    }

    private fun getMainScope() = Cocos2dxActivity.getActivity()?.lifecycleScope

    /** Opens the camera with its preview in the placeholder, seen through the translucent game view. */
    @JvmStatic
    fun openCamera() {
        getMainScope()?.launch {
            cameraHelper?.close()
            Cocos2dxGLSurfaceView.setFormatTranslucent()
            cameraHelper = CameraHelper(placeHolder.get()!!, onCaptureComplete)
        }
    }

    /** Takes a picture into the file at path; the game hears nativeNotifyOnCaptureComplete. */
    @JvmStatic
    fun takePicture(path: String) {
        getMainScope()?.launch {
            cameraHelper?.takePicture(path) ?: onCaptureComplete.onCaptureComplete(false, path)
        }
    }

    /** Releases the camera and makes the game view opaque again. */
    @JvmStatic
    fun closeCamera() {
        getMainScope()?.launch {
            cameraHelper?.close()
            cameraHelper = null
            Cocos2dxGLSurfaceView.setFormatOpaque()
        }
    }

    @JvmStatic
    external fun nativeNotifyOnCaptureComplete(path: String, success: Boolean)

    @JvmStatic
    external fun nativeNotifyOnSavedToGallery(path: String, saved: Boolean)

    object GallerySaver {
        /** The game asks for the picture at path in the gallery: the media scanner adds it. */
        @JvmStatic
        fun save(path: String) = MediaScannerConnection.scanFile(
            AppContextProvider.getContext(), arrayOf(path), null, MediaScanListener())

        /** Tells the game whether the picture at path is now in the gallery. */
        class ScanCompleted(private val path: String, private val scanned: Boolean) : () -> Unit {
            override fun invoke() = nativeNotifyOnSavedToGallery(path, scanned)
        }
    }
}
