// Alias: kotlin.jvm.functions.Function1 as the more-apps sequence helpers implement it.
package functions;

public interface UnaryFunction extends kotlin.jvm.functions.Function1 {}
