package kr.co.sysavan.sscore

import android.app.Activity

/** The app's current activity, as the ActivityTracker sees it. */
object ActivityHolder {
    @JvmField
    val tracker = ActivityTracker()

    @JvmStatic
    fun getCurrentActivity(): Activity? = tracker.currentActivity

    @JvmStatic
    fun getActivity(): Activity? = getCurrentActivity()
}
