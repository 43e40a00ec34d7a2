/*
 * Runs SSGamePatcher end to end against a MockWebServer: initPatcher fetches version info from the
 * URL set in the sspatcher.version.server property, whose JSON names a file list and an event
 * list, then downloads the listed files, keeps those matching their md5 checksum and ends with
 * onPatchComplete. The dispatcher records every path it serves in paths, which lets tests prove
 * what was or wasn't fetched; versionCode, list and events can be changed before patch to vary the
 * answers. Event popups from showEvents are found on the main looper through ShadowDialog, and
 * GameHost gives the patcher a running Cocos2dxActivity.
 */
package kr.co.sysavan

import android.os.Looper
import android.view.View
import eventpopup.PopupDialog
import eventpopup.WebPopupDialog
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.LocalStorage
import kr.co.sysavan.sscore.SSCore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.NativeCalls
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Collections

/** The game's activity, as the engine runs it. */
class GameHost : Cocos2dxActivity()

@RunWith(RobolectricTestRunner::class)
class SSGamePatcherTest {
    /**
     * The rule starts the server before each test and shuts it down after.
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * 3,000 bytes counting 0 to 250 and starting over, e.g. index 251 holds 0.
     */
    private val fileB = ByteArray(3_000) { (it % 251).toByte() }
    private lateinit var list: JSONArray
    private var events = JSONArray()
    /**
     * HTTP status of the version reply; 404 leaves the patcher without version info.
     */
    private var versionCode = 200
    /**
     * The dispatcher runs on the server's threads while the test reads the list, so the list is
     * synchronized.
     */
    private val paths = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun serve() {
        System.loadLibrary("cocos2dcpp")
        NativeCalls.clear()
        // Points the patcher's version server at the mock server.
        System.setProperty("sspatcher.version.server", server.url("/app/version/").toString())
        // Two entries, the second in a subfolder, each with the md5 of the body the dispatcher
        // serves for it.
        list = JSONArray()
            .put(JSONObject().put("url", server.url("/files/a.txt").toString()).put("checksum", md5Hex("hello".toByteArray())))
            .put(JSONObject().put("url", server.url("/files/dir/b.bin").toString()).put("checksum", md5Hex(fileB)))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths.add(path)
                return when {
                    path.startsWith("/app/version/") -> MockResponse().setResponseCode(versionCode).setBody(
                        JSONObject().put("listUrl", server.url("/list.json")).put("eventUrl", server.url("/events.json")).toString())
                    path == "/list.json" -> MockResponse().setBody(list.toString())
                    path == "/events.json" -> MockResponse().setBody(JSONObject().put("events", events).toString())
                    path == "/files/a.txt" -> MockResponse().setBody("hello")
                    path == "/files/dir/b.bin" -> MockResponse().setBody(okio.Buffer().write(fileB))
                    path == "/files/gone.txt" -> MockResponse().setResponseCode(404).setBody("not here")
                    else -> MockResponse().setBody("image")
                }
            }
        }
        Robolectric.buildActivity(GameHost::class.java).setup()
    }

    @After
    fun reset() {
        // The flag outlives the test instance, so a test that sets it would otherwise change every
        // later one.
        SSGamePatcher.setStartWithoutVersionInfo(false)
    }

    /**
     * endDate defaults to Long.MAX_VALUE, so an event never ends unless a test passes a past time
     * such as 1,000 ms after the epoch.
     */
    private fun event(id: String, type: String, endDate: Long = Long.MAX_VALUE) = JSONObject()
        .put("id", id).put("type", type).put("endDate", endDate).put("url", server.url("/img/$id").toString())

    private fun patch() {
        SSGamePatcher.initPatcher(SSCore.cmsId, "app")
        // Waits until the game is told the patch completed.
        awaitNativeCall { it == "onPatchComplete()" }
    }

    @Test
    fun patchFetchesTheFilesTheGameChoosesAndCompletes() {
        patch()

        // The game is first handed the list, then one status per file, as 1 of 2 and 2 of 2.
        assertEquals(listOf("onCheckToBeUpdatedFile($list)", "onNotiDownloadStatus(1, 2)", "onNotiDownloadStatus(2, 2)", "onPatchComplete()"), NativeCalls.all())
        assertEquals("hello", SSGamePatcher.getTextDataFromUrl(server.url("/files/a.txt").toString()))
        val b = server.url("/files/dir/b.bin").toString()
        assertTrue(SSGamePatcher.isPatchFileExist(b))
        // The stored copy of b hashes to the served bytes.
        assertEquals(md5Hex(fileB), SSGamePatcher.calcMD5(SSGamePatcher.getPatchFilePath(b)))
        assertEquals(list.toString(), SSGamePatcher.getListConfig())

        // A second run finds both files valid and fetches neither again.
        paths.clear()
        NativeCalls.clear()
        patch()
        // Only version, list and event requests happen on the second run.
        assertFalse(paths.any { it.startsWith("/files/") })
    }

    @Test
    fun patchFileWithWrongMd5IsNotKept() {
        list.getJSONObject(0).put("checksum", "0123456789abcdef0123456789abcdef")
        patch()
        assertFalse(SSGamePatcher.isPatchFileExist(server.url("/files/a.txt").toString()))
        // The bad checksum on a.txt doesn't stop b.bin from being kept.
        assertTrue(SSGamePatcher.isPatchFileExist(server.url("/files/dir/b.bin").toString()))
    }

    @Test
    fun filesOfOneNameInTwoFoldersAreKeptApart() {
        val other = server.url("/files/dir/a.txt").toString()
        // Same file name as /files/a.txt, but its body "image" comes from the dispatcher's default
        // branch.
        list.put(JSONObject().put("url", other).put("checksum", md5Hex("image".toByteArray())))
        patch()
        assertEquals("hello", SSGamePatcher.getTextDataFromUrl(server.url("/files/a.txt").toString()))
        assertEquals("image", SSGamePatcher.getTextDataFromUrl(other))
    }

    @Test
    fun anErrorStatusKeepsNoFileAndFreesItsConnection() {
        val gone = server.url("/files/gone.txt").toString()
        list.put(JSONObject().put("url", gone).put("checksum", ""))
        val pool = AppContextProvider.getHttpClient().connectionPool
        // Counts connections in use, so a response the patcher left open would show up as one more
        // after patching.
        val inUse = pool.connectionCount() - pool.idleConnectionCount()
        patch()
        assertFalse(SSGamePatcher.isPatchFileExist(gone))
        assertEquals(inUse, pool.connectionCount() - pool.idleConnectionCount())
    }

    @Test
    fun missingVersionInfoCompletesOnlyWhenStartableWithoutIt() {
        versionCode = 404
        SSGamePatcher.setStartWithoutVersionInfo(true)
        patch()
        // The game gets no list or file status, only completion.
        assertEquals(listOf("onPatchComplete()"), NativeCalls.all())
    }

    @Test
    fun eventPopupIsShownAndClosed() {
        // The HTML event ended 1,000 ms after the epoch; ev1 has no end.
        events.put(event("ended", "HTML", endDate = 1_000)).put(event("ev1", "IMAGE"))
        patch()

        SSGamePatcher.showEvents()
        val dialog = awaitDialog()
        // The exact-class check rules out WebPopupDialog, the subclass the HTML event opens in the
        // linked test.
        assertEquals(PopupDialog::class.java, dialog.javaClass)
        // The popup fetches its image after it shows.
        val end = System.currentTimeMillis() + 20_000
        while (!paths.contains("/img/ev1")) {
            check(System.currentTimeMillis() < end) { "image not fetched" }
            Thread.sleep(10)
        }
        dialog.findViewById<View>(kr.co.sysavan.ssgamelib.R.id.event_popup_close)!!.performClick()
        // Closing by the button reports false to the game, and the dialog is gone.
        awaitNativeCall { it == "onEventPopupClosed(false)" }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun linkedEventIsShownUntilItsLinkExpires() {
        events.put(event("ev1", "IMAGE")).put(event("ev2-linked", "HTML"))
        patch()
        // The prefix ev2 matches the id ev2-linked, and the expiry is a minute ahead.
        LocalStorage.setString("sspatcher_linked_popup_event_id_prefix", "ev2")
        LocalStorage.setString("sspatcher_linked_popup_expired_time", (System.currentTimeMillis() + 60_000).toString())

        SSGamePatcher.showEvents()
        val linked = awaitDialog()
        assertEquals(WebPopupDialog::class.java, linked.javaClass)
        // Cancelling the linked popup reports the same close as the button.
        linked.cancel()
        awaitNativeCall { it == "onEventPopupClosed(false)" }

        NativeCalls.clear()
        // An expiry 1,000 ms after the epoch is past, so the ordinary popup shows and the stored
        // prefix is cleared to an empty string; the default "none" tells a cleared value from a
        // missing one.
        LocalStorage.setString("sspatcher_linked_popup_expired_time", "1000")
        SSGamePatcher.showEvents()
        assertEquals(PopupDialog::class.java, awaitDialog(linked).javaClass)
        assertEquals("", LocalStorage.getString("sspatcher_linked_popup_event_id_prefix", "none"))
    }

    private fun awaitDialog(previous: android.app.Dialog? = null): PopupDialog {
        // Real-time deadline of 20 seconds; each round idles the main looper and sleeps 10 ms so
        // background work can post the dialog.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            // previous excludes a dialog from an earlier showEvents, which can still be the latest
            // one.
            if (dialog is PopupDialog && dialog !== previous && dialog.isShowing) return dialog
            check(System.currentTimeMillis() < end) { "no popup shown" }
            Thread.sleep(10)
        }
    }
}
