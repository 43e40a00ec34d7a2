// Alias: kotlin.coroutines.ContinuationInterceptor: n = interceptContinuation, i0 =
// releaseInterceptedContinuation; a_2.o is its Key.
package ma;

public interface e extends f_2.b_2 {
    d_2<?> n(d_2 continuation);

    void i0(d_2<?> continuation);

    final class a_2 implements f_2.c_2<e> {
        public static final a_2 o = new a_2();

        private a_2() {}
    }
}
