/*
 * Calls SSGamePermission and SSGamePush on a running GameActivity and reads their answers from
 * NativeCalls. requestPermission's result arrives as nativeRequestPermissionResult with the
 * request id first; answer plays the user's part by granting or denying the last request and
 * passing the result to onRequestPermissionsResult. The push test checks the token SSPush stores
 * and the badge broadcast.
 */
package kr.co.sysavan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import kr.co.sysavan.bedtime.GameActivity
import kr.co.sysavan.ssgamelib.SharedGLQueue
import kr.co.sysavan.sspush.SSPush
import org.cocos2dx.lib.NativeCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The permission and push bridges, called as the game's native code calls them. */
@RunWith(RobolectricTestRunner::class)
class SSGamePermissionPushTest {
    private lateinit var activity: GameActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Lets startup work queued for the game run, so the clear that follows drops its calls.
        SharedGLQueue.execute { null }
        NativeCalls.clear()
    }

    private fun gameCalls(): List<String> {
        // Drains the main looper, then SharedGLQueue, before reading NativeCalls.
        shadowOf(Looper.getMainLooper()).idle()
        SharedGLQueue.execute { null }
        return NativeCalls.all()
    }

    private fun answer(granted: Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // Granting in the application too makes later permission checks see the answer.
        if (granted) shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The activity keeps this flag set while a request is open and answers later requests with
        // empty results; since the result is delivered by hand here, the flag is cleared first.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
    }

    @Test
    fun requestPermissionAsksTheUserAndTellsTheGame() {
        // Type 1 with an empty name asks for the camera.
        SSGamePermission.requestPermission(7, 1, "", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(true)
        assertEquals(listOf("nativeRequestPermissionResult(7, true, true)"), gameCalls())
    }

    @Test
    fun deniedForcedAndGrantedPermissionsAreReportedAsTheyStand() {
        // An explicit permission name is used as given.
        SSGamePermission.requestPermission(1, 0, Manifest.permission.POST_NOTIFICATIONS, false)
        answer(false)
        SSGamePermission.requestPermission(2, 1, "", true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        SSGamePermission.requestPermission(3, 1, "", false)
        // Compared as a set, so the order of the three reports isn't checked.
        assertEquals(setOf(
            "nativeRequestPermissionResult(1, false, true)",
            "nativeRequestPermissionResult(2, false, false)",
            "nativeRequestPermissionResult(3, true, true)"
        ), gameCalls().toSet())
        // The last prompt is still POST_NOTIFICATIONS, so requests 2 and 3 were answered without
        // asking.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun pushRegistersUnlessTurnedOffAndSetsTheBadge() {
        val prefs = activity.getSharedPreferences(SSPush.PREFS, Context.MODE_PRIVATE)
        SSGamePush.unregisterPush()
        SSGamePush.registerServiceAtFirstTime()
        shadowOf(Looper.getMainLooper()).idle()
        // Turned off, registering stores no token.
        assertNull(SSPush.token)

        SSGamePush.registerPush()
        SSGamePush.registerServiceAtFirstTime()
        shadowOf(Looper.getMainLooper()).idle()
        // Once registration is back on, a token is stored in SSPush's preferences.
        assertNotNull(prefs.getString(SSPush.KEY_TOKEN, null))

        SSGamePush.setBadgeCnt(5)
        val badge = shadowOf(activity.application).broadcastIntents.last()
        assertEquals(SSPush.ACTION_BADGE_COUNT_UPDATE, badge.action)
        // The badge goes out as a broadcast carrying the count and the class name of the game's
        // activity.
        assertEquals(5, badge.getIntExtra("badge_count", -1))
        assertEquals(GameActivity::class.java.name, badge.getStringExtra("badge_count_class_name"))
    }
}
