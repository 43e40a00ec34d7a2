/*
 * Checks that running a TaskRunnable over a QueryInterceptor built with SQL passes that SQL and
 * the values bound by index to the callback.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TaskRunnableTest {

    @Test
    public void queryCallbackGetsTheStatementsSqlAndBoundArguments() {
        List<Object> seen = new ArrayList<>();
        QueryInterceptor statement = new QueryInterceptor((sql, args) -> {
            seen.add(sql);
            seen.add(args);
        }, "UPDATE item SET name = ? WHERE id = ?");
        statement.bindString(1, "apple");
        // The values are bound at indexes 1 and 2, so the callback gets them in that order, and
        // the int 7 arrives as a Long.
        statement.bindLong(2, 7);

        new TaskRunnable(statement, null, null, 0).run();

        assertEquals(Arrays.asList("UPDATE item SET name = ? WHERE id = ?", Arrays.asList("apple", 7L)), seen);
    }
}
