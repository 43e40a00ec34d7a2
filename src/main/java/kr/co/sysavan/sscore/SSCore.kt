package kr.co.sysavan.sscore

import android.os.Process
import kr.co.sysavan.ssgamelib.R

/** The app's core settings (from the sscore_* resources) and its exit. */
object SSCore {
    @JvmField
    val logger: Lazy<Logger> = lazy { Logger.forTag("SSCore") }

    /** The content-management id of this app, which the game and the patcher check. */
    @JvmStatic
    fun getCmsId(): String = AppContextProvider.getContext().getString(R.string.sscore_cmsid)

    val cmsId: String
        @JvmName("cmsId") get() = getCmsId()

    /** This app's id in the store it is published in. */
    @JvmStatic
    val storeAppId: String
        get() = AppContextProvider.getContext().getString(R.string.sscore_store_app_id)

    @JvmStatic
    val BUILD_VERNO: String
        get() = AppContextProvider.getContext().getString(R.string.sscore_build_verno)

    @JvmStatic
    val VERSION_UPDATE_POINT: String
        get() = AppContextProvider.getContext().getString(R.string.sscore_version_update_point)

    /** Finishes the app's activities and, with killProcess, ends the process. */
    @JvmStatic
    fun terminate(killProcess: Boolean) {
        ActivityHolder.getCurrentActivity()?.finishAffinity()
        if (killProcess) Process.killProcess(Process.myPid())
    }
}
