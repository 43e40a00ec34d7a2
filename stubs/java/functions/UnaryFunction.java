// Alias: kotlin.jvm.functions.Function1 as the more-apps sequence helpers implement it; it is also a
// ta.l_2, whose shrunk b(...) the copied sequences call.
package functions;

public interface UnaryFunction extends ta.l_2 {
    @Override
    default Object b(Object value) { return invoke(value); }
}
