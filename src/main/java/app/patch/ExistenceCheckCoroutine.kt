package app.patch

import entity.PatchEntry
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sspatcher.db.PatcherDatabase
import androidx.room.Room
import model.PatchRequest
import app.util.FileUtils

class ExistenceCheckCoroutine(private val request: PatchRequest, private val deleteIfDifferent: Boolean) {
    suspend fun isExistAndValid(): Boolean {
        val db = PatcherDatabase.db
        if (db == null) {
            PatcherDatabase.db = Room.databaseBuilder(AppContextProvider.getAppContext(), PatcherDatabase::class.java, "sspatcher_db")
                .build()
        }

        val patchDao = PatcherDatabase.db!!.patchEntryDao()
        val file = request.targetFile()
        // Database rows are keyed by the file's absolute path.
        var dbPatch: PatchEntry? = patchDao.findByPath(file.getAbsolutePath())

        val isFile = file.exists() && file.isFile

        // db 에 없으면서 실제 파일이 존재하는 경우: 새로 db 에 추가
        // db 에 없으면서 실제 파일도 없는 경우: 없다고 판단
        if (!file.exists()) {
            // A row whose file is gone is stale, so it is removed.
            if (dbPatch != null) patchDao.delete(dbPatch)
            return false
        }

        // 파일은 있는데 db 안에 없으면: MD5 체크 한번 해보고 db 추가.
        if (dbPatch == null) {
            // An untracked file is adopted only if its hash matches the requested MD5. Otherwise
            // it is rejected, and deleted only when deleteIfDifferent is set.
            val realMd5 = FileUtils.computeMd5(file)
            if (realMd5 == null || !request.md5.equals(realMd5, ignoreCase = true)) {
                if (deleteIfDifferent) file.delete()
                return false
            }
            dbPatch = PatchEntry(
                file.absolutePath,
                file.length(),
                realMd5)
            patchDao.insert(dbPatch)
        }

        // 파일도 있고, db 정보와 같으면: 다 통과
        if (file.length() == dbPatch.length && request.md5.equals(dbPatch.md5, ignoreCase = true)) return true
        else {
            // Reached when the length or requested MD5 differs from the recorded values; the file
            // is not rehashed. The row is always removed, the file only if deleteIfDifferent.
            if (deleteIfDifferent) file.delete()
            patchDao.delete(dbPatch)
            return false
        }
    }
}
