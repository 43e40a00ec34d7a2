// Stand-in: Room 2's internal QueryInterceptorDatabase/Statement (not public there): the app's query
// callback, and for a statement its SQL and the arguments bound to it.
package app.callback;

import androidx.room.RoomDatabase;

public class QueryInterceptor extends QueryInterceptorProgram {
    public final RoomDatabase.QueryCallback queryCallback;
    public final String sql;

    public QueryInterceptor(RoomDatabase.QueryCallback queryCallback, String sql) {
        this.queryCallback = queryCallback;
        this.sql = sql;
    }
}
