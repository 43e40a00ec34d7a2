// Alias: androidx.sqlite SupportSQLiteQuery (getSql(); bindTo() hands the bind arguments to a program).
package sql;

public interface SqlQuery extends androidx.sqlite.db.SupportSQLiteQuery {
}
