/*
 * Tracks the app's foreground activity through lifecycle callbacks. It only works once registered
 * with the Application, which AppContextProvider.init does.
 */
package kr.co.sysavan.sscore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the activities of the app: the current one is the last created or resumed and not yet destroyed. */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly, so the tracker never keeps an activity alive; it stays empty until the first
     * callback.
     */
    private var current = WeakReference<Activity>(null)

    val currentActivity: Activity?
        get() = current.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the current one: with A created and then B,
        // destroying A leaves B current.
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
