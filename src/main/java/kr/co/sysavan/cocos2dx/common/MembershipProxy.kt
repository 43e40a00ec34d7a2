package kr.co.sysavan.cocos2dx.common

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import org.cocos2dx.lib.Cocos2dxActivity

/** Opens the membership screens over the game, through launchers of the game's activity. */
object MembershipProxy {
    const val SCREEN_INTERACTIVE = "kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity"
    const val SCREEN_PINKFONGTV = "kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv.ProductActivity"

    private val launchers = mutableMapOf<String, ActivityResultLauncher<Intent>>()

    /** Registers a launcher per screen with the activity; call from its onCreate. */
    @JvmStatic
    fun registerMembershipProxyLaunchers(activity: ComponentActivity) {
        launchers.clear()
        for (screen in listOf(SCREEN_INTERACTIVE, SCREEN_PINKFONGTV)) {
            launchers[screen] = activity.activityResultRegistry
                .register("membership:$screen", activity, ActivityResultContracts.StartActivityForResult()) {}
        }
    }

    /** Opens a membership screen (one of the SCREEN_ names), as the game asks. */
    @JvmStatic
    fun openScreen(screen: String) {
        val activity = Cocos2dxActivity.getActivity() ?: return
        launchers[screen]?.launch(Intent().setClassName(activity, screen))
    }
}
