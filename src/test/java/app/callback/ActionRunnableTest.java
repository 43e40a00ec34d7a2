/*
 * Checks that running an ActionRunnable with a QueryInterceptor hands the query's SQL and its
 * bound arguments, in bind order, to the interceptor's callback.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ActionRunnableTest {

    @Test
    public void queryCallbackGetsTheQuerysSqlAndBoundArguments() {
        SupportSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM item WHERE id = ? AND name = ?", new Object[]{7L, "apple"});
        List<Object> seen = new ArrayList<>();
        // No SQL is given to the interceptor here, so the SQL the callback sees must come from the
        // query.
        QueryInterceptor database = new QueryInterceptor((sql, args) -> {
            seen.add(sql);
            seen.add(args);
        }, null);
        QueryInterceptorProgram program = new QueryInterceptorProgram();
        // bindTo copies the query's two arguments into program.
        query.bindTo(program);

        new ActionRunnable(database, query, program, 0).run();

        assertEquals(Arrays.asList("SELECT * FROM item WHERE id = ? AND name = ?", Arrays.asList(7L, "apple")), seen);
    }
}
