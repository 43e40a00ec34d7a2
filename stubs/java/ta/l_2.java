// Alias: kotlin.jvm.functions.Function1 with its shrunk method name b.
package ta;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R b(P value);

    @Override
    default R invoke(P value) { return b(value); }
}
