/*
 * Implements PatcherDatabase by hand over a SupportSQLiteOpenHelper. createOpenHelper builds the
 * helper, whose onCreate makes the patch_entry table. The Dao runs insert, lookup and delete as
 * parameterized statements on the helper's writable database.
 */
package kr.co.sysavan.sspatcher.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import entity.PatchEntry

/**
 * The implementation that Room's builder loads by name for PatcherDatabase (the build runs no
 * annotation processor, so it is written here). It runs the DAO's three statements with their
 * values as parameters.
 */
class PatcherDatabase_Impl : PatcherDatabase() {
    /**
     * lazy defers reading openHelper until the first patchEntryDao call, when the database has
     * already built it, and it keeps one Dao per database.
     */
    private val dao by lazy { Dao(openHelper) }

    override fun patchEntryDao(): PatchEntryDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // path is the primary key, so each path has at most one row; IF NOT EXISTS
                        // keeps a repeated create harmless.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `patch_entry` (`path` TEXT NOT NULL, `length` INTEGER NOT NULL, `md5` TEXT NOT NULL, PRIMARY KEY(`path`))")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    /**
     * patch_entry is the only table the tracker watches.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "patch_entry")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `patch_entry`")
    }

    private class Dao(private val helper: SupportSQLiteOpenHelper) : PatchEntryDao {
        override fun insert(entry: PatchEntry) {
            val values = ContentValues()
            values.put("path", entry.path)
            values.put("length", entry.length)
            values.put("md5", entry.md5)
            // CONFLICT_REPLACE matches the DAO's REPLACE strategy: inserting "a.png" a second time
            // removes the old row and stores the new length and md5.
            helper.writableDatabase.insert("patch_entry", SQLiteDatabase.CONFLICT_REPLACE, values)
        }

        /**
         * The path is bound to "?" as a value, so quotes in it cannot change the statement; the
         * columns are listed so that indexes 0, 1 and 2 are path, length and md5.
         */
        override fun findByPath(path: String): PatchEntry? =
            helper.writableDatabase.query("SELECT path, length, md5 FROM patch_entry WHERE path = ?", arrayOf(path)).use {
                // Only the first row is read, and the primary key allows at most one; use closes
                // the cursor, even on failure.
                if (it.moveToFirst()) PatchEntry(it.getString(0), it.getLong(1), it.getString(2)) else null
            }

        override fun delete(entry: PatchEntry) {
            // Matches on path alone, so the entry's length and md5 need not equal the stored
            // row's.
            helper.writableDatabase.delete("patch_entry", "path = ?", arrayOf(entry.path))
        }
    }
}
