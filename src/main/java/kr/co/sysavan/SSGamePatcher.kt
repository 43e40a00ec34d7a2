/*
 * Exposes patch and event-popup services to a Cocos2d-x game through static JVM methods, and calls
 * back into native code through external functions. initPatcher checks the cms id, then launches a
 * coroutine in the activity scope. That coroutine asks native code which files need updating, runs
 * PatchHelper on Dispatchers.Default, and posts onPatchComplete back through SharedGLQueue.
 * showEvents picks one available event, preferring a stored linked event, shows it on the main
 * thread and then reports onEventPopupClosed. Downloaded files are looked up under filesDir by the
 * name DownloadElement derives from a URL.
 */
package kr.co.sysavan

import android.annotation.SuppressLint
import android.net.Uri
import eventpopup.EventPopupTask
import eventpopup.PopupDialog
import eventpopup.WebPopupDialog
import app.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.sysavan.ssgamelib.SharedGLQueue
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.LocalStorage
import kr.co.sysavan.sscore.SSCore
import org.cocos2dx.lib.Cocos2dxActivity
import org.json.JSONArray
import org.json.JSONObject
import patchdata.DownloadElement
import patchdata.EventCollection
import patchdata.EventData
import patchdata.ListData
import app.patch.PatchHelper
import scope.activityScope
import java.io.File

/**
 * 게임 패쳐 bridge.
 *
 * 게임에 패쳐와 관련된 기능을 제공하도록 제작 되었습니다.
 */
@SuppressLint("StaticFieldLeak")
object SSGamePatcher {
    /**
     * 버전체크 없이도 정상적으로 동작하게 할것인가?
     *
     * 디폴트는 false 입니다.
     */
    private var startableWithoutVersionInfo: Boolean = false

    /**
     * getListConfig compares this cache by reference, so it reserializes only when PatchHelper
     * returns a different ListData instance.
     */
    private var cachedListData: ListData? = null
    private var cachedListDataString: String = ""

    @JvmStatic
    fun setStartWithoutVersionInfo(startableWithoutVersionInfo: Boolean) {
        // This flag is read only when initPatcherInternal builds a request, so it has to be set
        // before initPatcher to take effect.
        this.startableWithoutVersionInfo = startableWithoutVersionInfo
    }

    @JvmStatic
    fun getListConfig() : String {
        val newListData = PatchHelper.getListData()
        // The check uses reference inequality, not equals. If the list data turns null after being
        // non-null, the cached string becomes empty.
        if (cachedListData !== newListData) {
            cachedListData = newListData
            cachedListDataString = newListData?.jsonData?.toString() ?: ""
        }

        return cachedListDataString
    }


    @JvmStatic
    fun getTextDataFromUrl(url: String): String {
        val name = DownloadElement.fileNameFromUrl(url)
        val file = File(AppContextProvider.getContext().filesDir, name)
        // A null result from readText, for example when the file is absent, is returned as an
        // empty string.
        return FileUtils.readText(file) ?: ""
    }


    @JvmStatic
    fun isPatchFileExist(url: String): Boolean {
        val name = DownloadElement.fileNameFromUrl(url)
        val file = File(AppContextProvider.getContext().filesDir, name)
        return file.exists()
    }


    @JvmStatic
    fun getPatchFilePath(url: String): String {
        val name = DownloadElement.fileNameFromUrl(url)
        // The path is built whether or not the file exists; use isPatchFileExist to check.
        val file = File(AppContextProvider.getContext().filesDir, name)
        return file.absolutePath
    }


    @JvmStatic
    fun calcMD5(path: String): String {
        // Every throwable, and a null digest, both become an empty string, so callers see one
        // value for any failure.
        return try {
            return FileUtils.computeMd5(File(path)) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }


    @JvmStatic
    external fun onPatchComplete()


    /**
     * Native code receives the list JSON and returns a JSON array of objects with a url and an
     * optional checksum, which initPatcherInternal parses.
     */
    @JvmStatic
    external fun onCheckToBeUpdatedFile(listJson: String): String


    // 콘솔에 넘겨 주는 처리
    @JvmStatic
    external fun onNotiDownloadStatus(status: Int, progress: Int)

    // 이벤트창 닫음
    @JvmStatic
    external fun onEventPopupClosed(closedForToday: Boolean)


    /**
     * Returns null when there is no Cocos2dx activity, and then both internal entry points do
     * nothing.
     */
    private fun getMainScope(): CoroutineScope? {
        return Cocos2dxActivity.getActivity()?.activityScope()
    }

    private fun initPatcherInternal() {
        getMainScope()?.launch {
            val activity = Cocos2dxActivity.getActivity() ?: return@launch
            val request = PatchHelper.PatchRequest(activity, 28)

            request.urlChecker = object : PatchHelper.UrlChecker {
                override suspend fun onCheck(listData: ListData, collector: PatchHelper.UrlCollector) {
                    // The native check runs on the GL queue, and its result is cast to String.
                    val response = SharedGLQueue.execute { onCheckToBeUpdatedFile(listData.jsonData.toString()) } as String
                    try {
                        val array = JSONArray(response)
                        // filterNotNull drops null elements. Any parse or cast failure ends the
                        // loop in the catch, but elements already passed to the collector stay
                        // reported.
                        val list = Array(array.length()) { array.get(it) as JSONObject? }.filterNotNull()
                        for (element in list) {
                            val url = element.getString("url")
                            val checksum = element.optString("checksum")
                            val encodedPath = Uri.parse(url).path!!
                            // The local file name flattens the URL path, so a path of
                            // /patch/img/a.png becomes patch_img_a.png.
                            val name = encodedPath.removePrefix("/").replace("/", "_")
                            collector.onFound(DownloadElement(url, checksum, name, false))
                        }
                    } catch (e: Throwable) {
                        // ignore
                    }
                }
            }

            request.eventShower = object : PatchHelper.EventShower {
                override fun onShowEvent(currentDownloaded: Int, totalSize: Int) {
                    // Progress is posted with enqueue rather than execute, so the download thread
                    // does not wait for the GL side.
                    SharedGLQueue.enqueue { onNotiDownloadStatus(currentDownloaded, totalSize) }
                }
            }

            request.requireVersionInfo = !startableWithoutVersionInfo

            // If runPatch throws, the coroutine fails and onPatchComplete is never posted.
            withContext(Dispatchers.Default) {
                PatchHelper.runPatch(request)
            }

            SharedGLQueue.enqueue { onPatchComplete() }
        }
    }


    private fun showEventsInternal() {
        // The activity is captured before launch, so the dialogs are built for the activity
        // present at call time.
        val activity = Cocos2dxActivity.getActivity() ?: return
        getMainScope()?.launch {
            val now = System.currentTimeMillis()
            val eventCollection: EventCollection? = PatchHelper.getEventCollection()
            val events = eventCollection?.events
            val eventForPatch: EventData? = run {
                if (eventCollection == null || events == null)
                    null
                else {
                    val linkedEventId = LocalStorage.getString("sspatcher_linked_popup_event_id_prefix", "")
                    // The expiry is stored as a string of epoch milliseconds, and a missing value
                    // reads as "0".
                    val linkedExpiredTime = LocalStorage.getString("sspatcher_linked_popup_expired_time", "0").toLong()
                    if (linkedEventId.isNotEmpty()) {
                        when {
                            System.currentTimeMillis() <= linkedExpiredTime -> {
                                // While the link is unexpired, the first event whose id starts
                                // with the stored prefix is copied, with its last constructor
                                // argument set to true.
                                events.firstOrNull { it.id.startsWith(linkedEventId) }?.let {
                                    EventData(it.id, it.startDate, it.endDate, it.url, it.interval, it.enabled, it.exposeType, it.dialog, it.conditionCheckScheme, it.conditionCheckSchemeInstalled, it.conditionPaid, it.visible, true)
                                }
                            }

                            else -> {
                                // Once the link has expired, both keys are cleared so later calls
                                // skip the linked lookup.
                                LocalStorage.setString("sspatcher_linked_popup_event_id_prefix", "")
                                LocalStorage.setString("sspatcher_linked_popup_expired_time", 0L.toString())
                                null
                            }
                        }
                    }
                    else
                        null
                }
            }

            val eventForInternal: EventData? = when {
                // The linked event wins only if it is available at the time captured once as now.
                // Otherwise the first available event in list order is used.
                eventForPatch == null || !eventForPatch.isAvailable(false, now) -> {
                    events?.firstOrNull { it.isAvailable(false, now) }
                }

                else -> {
                    eventForPatch
                }
            }

            if (eventForInternal != null) {
                val dialog = when (eventForInternal.dialog.type) {
                    EventData.EventDialogDesc.TYPE.IMAGE -> PopupDialog(activity)
                    EventData.EventDialogDesc.TYPE.HTML -> WebPopupDialog(activity, null)
                }

                val task = EventPopupTask(eventForInternal, dialog)
                // The popup is shown on the main thread, and this coroutine resumes only after
                // task.show returns.
                withContext(Dispatchers.Main) {
                    task.show(true)
                }
            }

            // This is posted even when no event was shown, and it always reports false.
            SharedGLQueue.enqueue { onEventPopupClosed(false) }
        }
    }


    /**
     * 패쳐를 초기화 한다.
     */
    @JvmStatic
    fun initPatcher(cmsId: String, appId: String) { // cmsId가 SSCore에서 초기화 된 값과 일치하는지 체크한다.
        // A mismatch throws before any coroutine starts, so the patch never runs.
        if (cmsId != SSCore.cmsId) {
            throw IllegalStateException("initPatcher('$cmsId' is different from SSCore.cmsId('${SSCore.cmsId}')")
        }

        initPatcherInternal()
    }


    /**
     * 이벤트를 보여 줌.
     */
    @JvmStatic
    fun showEvents() {
        showEventsInternal()
    }
}
