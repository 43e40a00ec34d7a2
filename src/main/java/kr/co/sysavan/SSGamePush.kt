/*
 * Gives native code push controls: it registers the push service with the current activity,
 * switches the pushEnabled setting on or off, and sets the badge count.
 */
package kr.co.sysavan

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kr.co.sysavan.sspush.SSPush

import org.cocos2dx.lib.Cocos2dxActivity

import push.PushSettings

object SSGamePush {

    private fun getMainScope(): CoroutineScope? {
        return Cocos2dxActivity.getActivity()?.let { it.lifecycleScope }
    }

    @JvmStatic
    fun registerServiceAtFirstTime() {
        // The activity is read again inside the coroutine. If it is gone by then, or there was no
        // scope to begin with, nothing is registered.
        getMainScope()?.launch {
            val startActivity = Cocos2dxActivity.getActivity()
            if (startActivity != null) {
               SSPush.registerService(startActivity)
            }
        }
    }

    @JvmStatic
    fun registerPush() {
        PushSettings.pushEnabled.set(true)
    }

    @JvmStatic
    fun unregisterPush() {
        PushSettings.pushEnabled.set(false)
    }

    @JvmStatic
    fun setBadgeCnt(cnt: Int) {
        SSPush.setBadgeCount(cnt)
    }
}
