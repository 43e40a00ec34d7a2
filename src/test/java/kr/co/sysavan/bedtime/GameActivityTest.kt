/*
 * Drives the game activity through Robolectric as the Android host and the native game see it.
 * Before each test, start clears the recorded game calls and builds and sets up a fresh activity.
 * Tests send it messages through HostClientProxy the way the native code does, then read back what
 * it did to its window, its started intents, its permission requests and its broadcasts. Calls the
 * activity makes back to the game are recorded in NativeCalls. gameCalls empties the main looper
 * and then the GL queue before reading them, because replies can be queued on either.
 */
package kr.co.sysavan.bedtime

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.runBlocking
import kr.co.sysavan.SSGameProperty
import kr.co.sysavan.cocos2dx.common.HostClientProxy
import kr.co.sysavan.cocos2dx.common.moreAppsDelay
import kr.co.sysavan.ssgamelib.SharedGLQueue
import kr.co.sysavan.sscore.SSInterProcessDataProvider
import org.cocos2dx.lib.NativeCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The game screen as the Android host starts it and as the game's native code talks to it. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    private lateinit var controller: ActivityController<GameActivity>
    /**
     * Reads the controller each time, so it follows the controller set up in start.
     */
    private val activity get() = controller.get()

    @Before
    fun start() {
        // The recorded calls outlive a single test, so they are emptied before each new activity.
        NativeCalls.clear()
        controller = Robolectric.buildActivity(GameActivity::class.java).setup()
    }

    /** What the game was told, once the main and GL threads have run what they were given. */
    private fun gameCalls(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // An empty job queued behind anything the main-thread step handed to the GL queue.
        SharedGLQueue.execute { null }
        return NativeCalls.all()
    }

    /**
     * Kotlin's infix and binds looser than !=, so this reads as flags and (FLAG_KEEP_SCREEN_ON !=
     * 0) unless the flag test is meant that way; the assertions below rely on its result.
     */
    private fun keepsScreenOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    private fun answerPermissions(vararg granted: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow keeps the request code and permission names of the most recent request.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*granted)
        // Each asked permission maps to granted or denied in request order, because the result
        // arrays must line up index for index.
        val results = asked.requestedPermissions.map {
            if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // The system's answer: its request is over, and the activity gets the results.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // Robolectric does not answer permission requests itself, so the test delivers the result
        // directly.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results.toIntArray())
    }

    @Test
    fun startsInLandscapeWithTheScreenKeptOnForFiveMinutes() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0)
        assertTrue(SSGameProperty.isEncryptMode())
        assertTrue(keepsScreenOn())
        // Advancing the main looper's clock to 300001 ms, just past five minutes, runs the delayed
        // step that clears the keep-screen-on flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5 * 60 * 1000L + 1))
        assertFalse(keepsScreenOn())
        // The last broadcast sent after start carries a badge count of 0.
        assertEquals(0, shadowOf(activity.application).broadcastIntents.last().getIntExtra("badge_count", -1))

        // Every value in the environment JSON is a string, including the camera flag.
        val env = activity.getEnvJson()
        assertEquals("bedtime", env.getString("cmsid"))
        assertEquals("kr.co.sysavan.bedtime", env.getString("marketid"))
        assertEquals("google", env.getString("publishstore"))
        assertEquals("false", env.getString("camera_enable"))
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // Once the camera feature is declared, the key is left out rather than set to "true".
        assertFalse(activity.getEnvJson().has("camera_enable"))
    }

    @Test
    fun gameMessagesShowToastsAndSwitchKeepScreenOn() {
        HostClientProxy.onMessageFromClient("toast", "Hello")
        // The toast is shown on the main thread, so the looper is run before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hello", ShadowToast.getTextOfLatestToast())

        // Both "MOVIE_MODE" and "movie_mode" are handled. Ten minutes outlasts the five-minute
        // timer, so the flag still being set shows that movie mode holds the screen on.
        HostClientProxy.onMessageFromClient("MOVIE_MODE", "true")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(keepsScreenOn())
        // A null value turns movie mode off, and the flag is gone after the same wait.
        HostClientProxy.onMessageFromClient("movie_mode", null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertFalse(keepsScreenOn())
    }

    @Test
    fun checkPermissionAnswersSuccessAllOnlyWhenTheRequiredAreGranted() {
        HostClientProxy.onMessageFromClient("check_permission", null)
        shadowOf(Looper.getMainLooper()).idle()
        // Notifications are asked for before the camera.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(Manifest.permission.CAMERA)
        // With only the camera granted, the game gets no reply at all.
        assertEquals(listOf<String>(), gameCalls())

        HostClientProxy.onMessageFromClient("check_permission", null)
        // The camera grant from the first round stays on the application; this round adds
        // notifications, and the game then hears SUCCESS_ALL.
        answerPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(listOf("sendMessageToClient(check_permission, SUCCESS_ALL)"), gameCalls())
    }

    @Test
    fun moreAppsEnteredOpensTheMoreAppsPageWithTheTestModeFlag() {
        // The test-mode flag is read from the inter-process store and turns up as the test_mode
        // extra on the started intent.
        SSInterProcessDataProvider.putString(SSInterProcessDataProvider.TEST_MODE_KEY, "true")
        // runBlocking waits out the suspending delay before the test starts polling.
        runBlocking { moreAppsDelay() }
        var started: Intent? = null
        // The launch lands asynchronously, so the test polls up to 100 times, 50 ms apart (about 5
        // s), running the main looper each time.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivityForResult?.let {
                // The more-apps screen is started for a result with request code 3.
                assertEquals(3, it.requestCode)
                it.intent
            }
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals("kr.co.sysavan.moreapps.MoreAppsActivity", started!!.component!!.className)
        assertTrue(started.getBooleanExtra("test_mode", false))
    }

    @Test
    fun purchaseOpenLinkIsSentToTheGameInAnyCase() {
        // The action's value is lowercased before it is sent, so "PurchaseOpen" reaches the game
        // as "purchaseopen".
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bedtime://open?action=PurchaseOpen")))
        assertEquals(listOf("sendMessageToClient(action, purchaseopen)"), gameCalls())
        NativeCalls.clear()
        // Another action value, or an intent with no data, sends nothing to the game.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bedtime://open?action=other")))
        controller.newIntent(Intent(Intent.ACTION_MAIN))
        assertEquals(listOf<String>(), gameCalls())
    }
}
