// Alias: androidx.sqlite.db.SupportSQLiteQuery: getSql() = the query's SQL.
package app.sqlite;

public interface SqlQuery {
    String getSql();
}
