// Alias: kotlin.jvm.functions.Function2 with its shrunk method name n.
package ta;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R n(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) { return n(first, second); }
}
