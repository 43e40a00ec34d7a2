// Alias: kotlin.jvm.functions.Function1 under a readable name. It is also the shrunk l_2 (callers
// read one as the other): implementers write invoke, and b hands on to it.
package ta;

public interface Function1<P, R> extends l_2<P, R> {
    @Override
    default R b(P value) { return invoke(value); }

    @Override
    R invoke(P value);
}
