/*
 * Downloads a patch file over HTTP to the request's target path, checks its MD5 against the
 * request's expected value, and on success records the file's path, length and MD5 in the shared
 * Room database. The database is built on first use if the shared handle is still null. It returns
 * true only when the file is written and the expected MD5 is empty or matches case-insensitively;
 * a mismatch or any exception deletes the file and returns false.
 */
package app.patch

import entity.PatchEntry
import java.io.FileOutputStream
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sspatcher.db.PatcherDatabase
import androidx.room.Room
import model.PatchRequest
import app.util.FileUtils
import app.util.NetworkCodecs
import util.awaitResponse

class DownloadCoroutine(private val request: PatchRequest) {
    suspend fun download(): Boolean {
        val downloadedFile = request.targetFile()

        try {

            val db = PatcherDatabase.db
            if (db == null) {
                PatcherDatabase.db = Room.databaseBuilder(AppContextProvider.getAppContext(), PatcherDatabase::class.java, "sspatcher_db")
                    .build()
            }

            val patchDao = PatcherDatabase.db!!.patchEntryDao()
            // Deleting first means that if the response has no body, nothing is written and the
            // file stays absent for the MD5 step.
            downloadedFile.delete()

            val req = NetworkCodecs.newGetRequest(AppContextProvider.getHttpClient(), request.url)
            val response = req.awaitResponse()

            response.body?.use { body ->
                FileOutputStream(downloadedFile).use { stream ->
                    body.byteStream().copyTo(stream)
                }
            }

            val dbPatch: PatchEntry

            // If computeMd5 returns null, the !! throws; the catch below then deletes the file and
            // returns false.
            val realMd5 = FileUtils.computeMd5(downloadedFile)!!
            dbPatch = PatchEntry(
                downloadedFile.absolutePath,
                downloadedFile.length(),
                realMd5)
            val checksumMd5 = request.md5

            // 다운로드완료 했고, 필수 MD5 가 없는 파일일 경우.
            if (checksumMd5.length == 0) {
            } else if (checksumMd5.equals(realMd5, ignoreCase = true)) {
            } else {
                PatchHelper.logger.warn("Downloaded but checksum different. $checksumMd5 != $realMd5\n\t$request", null)
                downloadedFile?.delete()
                return false
            }

            // The row is inserted only after the checksum branch passes, so a rejected file never
            // gets a row.
            patchDao.insert(dbPatch)
            return true
        } catch (e: Exception) {
            PatchHelper.logger.error("", e)
            downloadedFile?.delete()
            return false
        }
    }
}
