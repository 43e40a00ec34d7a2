// Alias: kotlin.jvm.functions.Function1 under a readable name.
package ta;

public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {}
