// Alias: kotlin.Result as compiled code sees it: a value, or a Failure (a_2) holding the exception.
package ka;

public final class h_2 {
    private h_2() {}

    /** Result.exceptionOrNull. */
    public static Throwable a(Object result) {
        return result instanceof a_2 ? ((a_2) result).a : null;
    }

    public static class a_2 {
        public final Throwable a;

        public a_2(Throwable exception) { this.a = exception; }
    }
}
