/*
 * Landscape Cocos2d-x host that loads the native library when the class is first initialised and
 * adds the more-apps flow and deep-link handling to the shared base activity. When the game sends
 * "_moreapps_entered", a flag is read off the main thread and passed to MoreAppsHandler with the
 * number 3. That is the same request code onActivityResult checks before it forwards the returned
 * extras to the game. A new intent whose data carries action=purchaseopen is relayed to the game
 * as a single message.
 */
package kr.co.sysavan.bedtime

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.sysavan.cocos2dx.common.HostClientProxy
import kr.co.sysavan.cocos2dx.common.SSGameLibActivity
import kr.co.sysavan.sscore.SSInterProcessDataProvider
import moreapps.MoreAppsHandler
import org.cocos2dx.lib.Cocos2dxActivity
import org.json.JSONObject

class GameActivity : SSGameLibActivity() {
    companion object {
        init {
            System.loadLibrary("cocos2dcpp")
        }
    }

    override fun getDesignedOrientation(): Cocos2dxActivity.DesignedOrientation {
        return Cocos2dxActivity.DesignedOrientation.Landscape
    }

    override fun getEnvJson(): JSONObject {
        return super.getEnvJson()
    }

    /**
     * super runs first so the base keys still work; this key match is case-sensitive, unlike the
     * base class's.
     */
    override fun onMessageFromClient(key: String, value: String?) {
        super.onMessageFromClient(key, value)
        if (key == "_moreapps_entered") {
            lifecycleScope.launch {
                // readFlag runs on the IO dispatcher, and the handler call then resumes in
                // lifecycleScope, which drops it if the activity is destroyed first.
                val flag = withContext(Dispatchers.IO) {
                    SSInterProcessDataProvider.readFlag()
                }
                MoreAppsHandler.onEntered(this@GameActivity, 3, flag)
            }
        }
    }

    @Deprecated("The more-apps page's result comes back here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The more-apps page's next action (closePage's entries) goes on to the game, one message an
        // entry; a page closed without one gives no result.
        val extras = data?.extras
        if (requestCode == 3 && resultCode == RESULT_OK && extras != null) {
            for (key in extras.keySet()) HostClientProxy.sendMessageToClient(key, extras.getString(key) ?: "")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // failures while reading the intent are ignored
        runCatching {
            val action = intent.data?.getQueryParameter("action")
            if (action?.equals("purchaseopen", ignoreCase = true) == true) HostClientProxy.sendMessageToClient("action", "purchaseopen")
        }
    }
}
