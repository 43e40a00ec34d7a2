package kr.co.sysavan.cocos2dx.common

import android.view.ViewGroup
import java.lang.ref.WeakReference

/** The camera preview for the game: shown in the placeholder view under the game view. */
object CameraProxy {
    private var placeHolder = WeakReference<ViewGroup>(null)

    @JvmStatic
    fun setPlaceHolder(viewGroup: ViewGroup?) {
        placeHolder = WeakReference(viewGroup)
    }
}
