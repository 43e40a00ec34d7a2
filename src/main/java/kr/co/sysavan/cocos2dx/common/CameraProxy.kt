package kr.co.sysavan.cocos2dx.common

import android.media.MediaScannerConnection
import android.view.ViewGroup
import app.events.MediaScanListener
import kr.co.sysavan.sscore.AppContextProvider
import java.lang.ref.WeakReference

/**
 * The camera for the game: its preview goes in the placeholder view under the game view, and the
 * game hears, on the GL thread, when a picture is taken and when it is in the gallery.
 */
object CameraProxy {
    private var placeHolder = WeakReference<ViewGroup>(null)

    @JvmStatic
    fun setPlaceHolder(viewGroup: ViewGroup?) {
        placeHolder = WeakReference(viewGroup)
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
