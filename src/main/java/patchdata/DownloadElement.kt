package patchdata

import android.net.Uri
import kr.co.sysavan.sscore.AppContextProvider
import java.io.File

/**
 * 패치로 받을 파일 하나: url, 기대 md5(비어 있으면 검사하지 않음), 저장 이름.
 * 파일은 filesDir/<name> 에 저장된다.
 */
data class DownloadElement(
    val url: String,
    val md5: String,
    val name: String,
    val deleteIfDifferent: Boolean
) {
    fun targetFile(): File = File(AppContextProvider.getContext().filesDir, name)

    companion object {
        /** The URL's path with "/" as "_", e.g. "https://host/a/b/list.json?x=1" gives "a_b_list.json". */
        @JvmStatic
        fun fileNameFromUrl(url: String): String =
            (Uri.parse(url).path ?: "").removePrefix("/").replace("/", "_")
    }
}
