/*
 * Builds the version-lookup URL for this build, picking the test server when test mode is on, and
 * passes it to PatchHelper.runPatch along with a progress popup that exists only for forced
 * updates and is closed in a finally block.
 */
package app.patch

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.SSCore
import kr.co.sysavan.sscore.isTestModeActivated
import kr.co.sysavan.sscore.showMessage
import kr.co.sysavan.ssgamelib.R
import progress.ProgressPopup

/**
 * 버전 서버에서 현재 빌드의 버전 정보를 조회해 패치를 진행한다.
 * forceUpdate가 켜져 있으면 진행 팝업을 띄우고, 끝나면(실패해도) 닫는다.
 */
internal suspend fun PatchHelper.startPatchCoroutine(request: PatchHelper.PatchRequest) {
    PatchHelper.logger.debug("startPatch", null)

    val isTestMode = isTestModeActivated()

    if (isTestMode) {
        showMessage("TestMode Activated")
    }

    val versionUrl = if (!isTestMode) {
        // The system property can replace the default base, but the build-specific suffix is
        // appended directly with no separator, so an override must end with its own slash.
        System.getProperty("sspatcher.version.server", "https://fs.patch-server.example/app/version/") + SSCore.VERSION_UPDATE_POINT + "_" + SSCore.BUILD_VERNO
    } else {
        "https://app.test-server.example/version/" + SSCore.VERSION_UPDATE_POINT + "_" + SSCore.BUILD_VERNO
    }

    // Declared outside the try so the finally block can reach it; it stays null when forceUpdate
    // is false or popup creation throws.
    var progressEl: ProgressPopup? = null
    try {
        progressEl = if (request.forceUpdate) {
            ProgressPopup.create(
                request.activity,
                AppContextProvider.context.getString(R.string.sspatcher_check_update),
                0,
                1
            )
                .show()
        } else {
            null
        }

        PatchHelper.runPatch(versionUrl, progressEl, request)

    } finally {
        // NonCancellable lets the cleanup run even after the coroutine has been cancelled.
        withContext(NonCancellable) {
            progressEl?.dismiss()
        }
    }
}
