package kr.co.sysavan.cocos2dx.common

/** The camera's capture. */
object CameraHelper {
    /** Hears whether a picture was taken, and where it is. */
    interface OnCaptureComplete {
        fun onCaptureComplete(success: Boolean, path: String)
    }
}
