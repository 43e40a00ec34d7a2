package kr.co.sysavan.cocos2dx.common

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import kr.co.sysavan.ssgamelib.SharedGLQueue

/**
 * Messages between the host (this app) and its client (the native game): key and value strings.
 */
object HostClientProxy {
    interface OnMessageFromClientListener {
        fun onMessageFromClient(key: String, value: String?)
    }

    private var listener = WeakReference<OnMessageFromClientListener>(null)
    private val mainHandler = Handler(Looper.getMainLooper())

    private external fun nativeSendMessageToClient(key: String, value: String)

    @JvmStatic
    fun setListener(listener: OnMessageFromClientListener?) {
        this.listener = WeakReference(listener)
    }

    /** Sends a message to the game, on the GL thread. */
    @JvmStatic
    fun sendMessageToClient(key: String, value: String) {
        SharedGLQueue.enqueue { nativeSendMessageToClient(key, value) }
    }

    /** Called by the game (on the GL thread): the listener gets the message on the main thread. */
    @JvmStatic
    fun onMessageFromClient(key: String, value: String?) {
        mainHandler.post { listener.get()?.onMessageFromClient(key, value) }
    }
}
