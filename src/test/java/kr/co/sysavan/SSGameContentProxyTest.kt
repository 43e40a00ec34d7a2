/*
 * Exercises SSGameContentProxy's downloads against a MockWebServer that serves a fixed 50,000-byte
 * array and honours an open-ended Range header with a 206 reply. Each test calls download and then
 * reads the state the proxy reported to the game through NativeCalls, as url, total size, bytes
 * done and a state number. The tests expect 2 after a finished download, 3 when a recorded file is
 * already complete, 4 after cancelAllDownloads and 6 after a checked md5 mismatch, while 1 marks
 * reports made along the way. Tests can seed a partial file at the path getFilePathFromUrl gives
 * before downloading.
 */
package kr.co.sysavan

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.cocos2dx.lib.NativeCalls
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SSGameContentProxyTest {
    @get:Rule
    val server = MockWebServer()

    /**
     * Each byte depends on its position, e.g. index 10 gives 10*31 + 10/7 = 311, stored as the
     * byte 55, so bytes appended at a wrong offset make assertArrayEquals fail.
     */
    private val content = ByteArray(50_000) { (it * 31 + it / 7).toByte() }

    /** Serves content, from the offset a Range header asks for. */
    @Before
    fun serveContent() {
        System.loadLibrary("cocos2dcpp")
        NativeCalls.clear()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Without a Range header the whole array goes out with the default 200 status.
                val range = request.getHeader("Range") ?: return MockResponse().setBody(Buffer().write(content))
                // Parses only the open-ended form, so "bytes=20000-" yields 20000.
                val from = range.removePrefix("bytes=").removeSuffix("-").toInt()
                // For an offset of 20000 this sends the last 30,000 bytes with status 206.
                return MockResponse().setResponseCode(206).setBody(Buffer().write(content, from, content.size - from))
            }
        }
    }

    /**
     * Skips reports whose state is 1, so the match is a report with any other state.
     */
    private fun state(url: String) = awaitNativeCall { it.startsWith("onSSGameContentProxyDownloadState($url,") && !it.endsWith(", 1)") }

    @Test
    fun downloadResumesWithRangeAndChecksMd5() {
        val url = server.url("/content/sub/pack.bin").toString()
        val file = File(SSGameContentProxy.getFilePathFromUrl(url))
        file.parentFile!!.mkdirs()
        // Seeds the first 20,000 bytes, which the proxy keeps and resumes after.
        file.writeBytes(content.copyOf(20_000))

        // The third argument turns the md5 check on, here against the true digest of content.
        SSGameContentProxy.download(url, md5Hex(content), true)

        assertEquals("onSSGameContentProxyDownloadState($url, 50000, 50000, 2)", state(url))
        // The request carried a Range starting at the seeded file's length.
        assertEquals("bytes=20000-", server.takeRequest().getHeader("Range"))
        assertArrayEquals(content, file.readBytes())
        // Before fetching, the proxy reported the 20,000 bytes already on disk out of 50,000.
        assertEquals("onSSGameContentProxyDownloadState($url, 50000, 20000, 1)", NativeCalls.all().first())
        assertEquals(50_000, SSGameContentProxy.getContentSize(url))

        // The complete file with its size and md5 on record is not fetched again.
        NativeCalls.clear()
        SSGameContentProxy.download(url, md5Hex(content), true)
        assertEquals("onSSGameContentProxyDownloadState($url, 1, 1, 3)", state(url))
        // requestCount covers every request this server got, so 1 means the second download made
        // none.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aServerThatIgnoresTheRangeGivesTheWholeFile() {
        val url = server.url("/content/whole.bin").toString()
        val file = File(SSGameContentProxy.getFilePathFromUrl(url))
        file.parentFile!!.mkdirs()
        file.writeBytes(content.copyOf(20_000))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(content))
        }

        SSGameContentProxy.download(url, md5Hex(content), true)

        assertEquals("onSSGameContentProxyDownloadState($url, 50000, 50000, 2)", state(url))
        // The file is exactly the 50,000 served bytes, not the seeded 20,000 followed by the whole
        // array.
        assertArrayEquals(content, file.readBytes())
    }

    @Test
    fun wrongMd5IsReportedAndDeletesTheFileOnlyWhenChecked() {
        val checked = server.url("/content/checked.bin").toString()
        SSGameContentProxy.download(checked, "0123456789abcdef0123456789abcdef", true)
        // With the check on, a mismatch reports 0 bytes done and state 6, and the file is removed.
        assertEquals("onSSGameContentProxyDownloadState($checked, 50000, 0, 6)", state(checked))
        assertFalse(File(SSGameContentProxy.getFilePathFromUrl(checked)).exists())

        val unchecked = server.url("/content/unchecked.bin").toString()
        SSGameContentProxy.download(unchecked, "0123456789abcdef0123456789abcdef", false)
        // The same mismatch with the check off still finishes with state 2.
        assertEquals("onSSGameContentProxyDownloadState($unchecked, 50000, 50000, 2)", state(unchecked))
    }

    @Test
    fun cancelledDownloadIsReportedAsCanceled() {
        val url = server.url("/content/slow.bin").toString()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(Buffer().write(content)).throttleBody(1_000, 1, java.util.concurrent.TimeUnit.SECONDS)
        }
        SSGameContentProxy.download(url, "", false)
        // Any report, progress included, shows the download has started before it is cancelled.
        awaitNativeCall { it.startsWith("onSSGameContentProxyDownloadState($url,") }
        SSGameContentProxy.cancelAllDownloads()
        assertTrue(state(url).endsWith(", 4)"))
    }
}
