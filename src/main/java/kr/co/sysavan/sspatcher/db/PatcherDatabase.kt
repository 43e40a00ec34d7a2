/*
 * Declares the Room database of patch entries and its DAO. The shared instance sits in the
 * companion's db field, and stays null until code elsewhere assigns it.
 */
package kr.co.sysavan.sspatcher.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import entity.PatchEntry

/**
 * 패치 파일 기록("sspatcher_db"). DownloadCoroutine과 ExistenceCheckCoroutine이 처음 쓸 때 연다.
 */
@Database(entities = [PatchEntry::class], version = 1, exportSchema = false)
abstract class PatcherDatabase : RoomDatabase() {
    abstract fun patchEntryDao(): PatchEntryDao

    companion object {
        @JvmStatic
        var db: PatcherDatabase? = null
    }
}

@Dao
interface PatchEntryDao {
    /**
     * REPLACE overwrites the row of a path that is already stored, so recording a file again
     * updates its length and md5.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: PatchEntry)

    /**
     * Returns null when no row has this path.
     */
    @Query("SELECT * FROM patch_entry WHERE path = :path")
    fun findByPath(path: String): PatchEntry?

    @Delete
    fun delete(entry: PatchEntry)
}
