package app.patch

import android.app.Activity
import app.util.NetworkCodecs
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.SSLogger
import org.json.JSONArray
import org.json.JSONObject
import patchdata.DownloadElement
import patchdata.EventCollection
import patchdata.ListData
import progress.ProgressPopup
import util.awaitResponse
import java.io.IOException

/**
 * 패처. 버전 서버의 정보({"listUrl": ..., "eventUrl": ...})로 패치 목록과 이벤트 목록을 받고,
 * 게임이 고른 파일(UrlChecker)을 md5 를 확인하며 filesDir 에 받는다.
 */
object PatchHelper {
    val logger = SSLogger.getLogger { }

    @Volatile
    private var listData: ListData? = null

    @Volatile
    private var eventCollection: EventCollection? = null

    fun getListData(): ListData? = listData

    fun getEventCollection(): EventCollection? = eventCollection

    /** The game's choice of files to fetch from the list. */
    interface UrlChecker {
        suspend fun onCheck(listData: ListData, collector: UrlCollector)
    }

    interface UrlCollector {
        fun onFound(element: DownloadElement)
    }

    /** Told the number of files done and the number to do, after each file. */
    interface EventShower {
        fun onShowEvent(currentDownloaded: Int, totalSize: Int)
    }

    /** [defaults] is the caller's mask of the members it leaves at their defaults below. */
    class PatchRequest(val activity: Activity, defaults: Int) {
        var forceUpdate: Boolean = false
        var urlChecker: UrlChecker? = null
        var eventShower: EventShower? = null
        var requireVersionInfo: Boolean = true
    }

    suspend fun runPatch(request: PatchRequest) = startPatchCoroutine(request)

    /**
     * Without version info the patch fails (IOException) when request.requireVersionInfo is set,
     * and ends at once otherwise. A file that does not download is logged and skipped; the game
     * can check it with isPatchFileExist.
     */
    suspend fun runPatch(versionUrl: String, popup: ProgressPopup?, request: PatchRequest) {
        val versionInfo = try {
            JSONObject(fetchText(versionUrl))
        } catch (e: Exception) {
            logger.warn("version info unavailable: $versionUrl", e)
            if (request.requireVersionInfo) throw IOException("version info unavailable: $versionUrl", e)
            return
        }

        val eventUrl = versionInfo.optString("eventUrl")
        if (eventUrl.isNotEmpty()) {
            eventCollection = try {
                EventCollection.fromJson(JSONObject(fetchText(eventUrl)))
            } catch (e: Exception) {
                logger.warn("event collection unavailable: $eventUrl", e)
                null
            }
        }

        val list = ListData(JSONArray(fetchText(versionInfo.getString("listUrl"))))
        listData = list

        val elements = mutableListOf<DownloadElement>()
        request.urlChecker?.onCheck(list, object : UrlCollector {
            override fun onFound(element: DownloadElement) {
                elements.add(element)
            }
        })

        elements.forEachIndexed { index, element ->
            if (!ExistenceCheckCoroutine(element, element.deleteIfDifferent).isExistAndValid() &&
                !DownloadCoroutine(element).download()) {
                logger.warn("patch file not fetched: $element", null)
            }
            popup?.setProgress(index + 1, elements.size)
            request.eventShower?.onShowEvent(index + 1, elements.size)
        }
    }

    private suspend fun fetchText(url: String): String =
        NetworkCodecs.newGetRequest(AppContextProvider.getHttpClient(), url).awaitResponse().use { it.body!!.string() }
}
