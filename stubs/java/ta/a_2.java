// Alias: kotlin.jvm.functions.Function0 with its shrunk method name g.
package ta;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R g();

    @Override
    default R invoke() { return g(); }
}
