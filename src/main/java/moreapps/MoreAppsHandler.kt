package moreapps

import android.app.Activity
import android.content.Intent

/** The game entered its more-apps corner: the more-apps page opens over the game. */
object MoreAppsHandler {
    /** Intent extra: the maker's test mode is on (the page may come from a test server). */
    const val EXTRA_TEST_MODE = "test_mode"

    /** Opens the page; its result comes back to the activity under requestCode. */
    fun onEntered(activity: Activity, requestCode: Int, testMode: Boolean) {
        activity.startActivityForResult(
            Intent().setClassName(activity, "kr.co.sysavan.moreapps.MoreAppsActivity").putExtra(EXTRA_TEST_MODE, testMode),
            requestCode
        )
    }
}
