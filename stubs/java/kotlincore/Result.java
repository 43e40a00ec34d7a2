// Alias: kotlin.Result as compiled code sees it: a value, or a Failure holding the exception.
// Failure is ka.h_2.a_2 under its readable name, so one failed result answers both. createFailure and
// throwOnFailure stand for kotlin.ResultKt's, on this Failure as well as the real one.
package kotlincore;

import ka.h_2;

public final class Result {
    private Result() {}

    /** The failed result that holds the exception, as runCatching gives it. */
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Result.throwOnFailure: rethrows the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable exception = h_2.a(result);
        if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
    }

    public static Throwable exceptionOrNull(Object result) {
        return h_2.a(result);
    }

    public static final class Failure extends h_2.a_2 {
        public Failure(Throwable exception) { super(exception); }
    }
}
