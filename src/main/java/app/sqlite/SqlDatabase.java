/*
 * Declares the database operations the SQLite layer works through: transactions, statement
 * compilation, raw SQL, queries and status checks, plus close.
 */
package app.sqlite;

import android.database.Cursor;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean isOpen();

    void setTransactionSuccessful();

    void flush();

    String getPath();

    Cursor query(SupportSQLiteQuery sqlQuery);

    boolean isReadOnly();
    boolean isDbLockedByCurrentThread();
    List<Pair<String, String>> getAttachedDbs();

}
