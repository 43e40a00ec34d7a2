// Alias: kotlin.Result as compiled code sees it: a value, or a Failure holding the exception.
// Failure is ka.h_2.a_2 under its readable name, so one failed result answers both.
package kotlincore;

import ka.h_2;

public final class Result {
    private Result() {}

    public static Throwable exceptionOrNull(Object result) {
        return h_2.a(result);
    }

    public static final class Failure extends h_2.a_2 {
        public Failure(Throwable exception) { super(exception); }
    }
}
