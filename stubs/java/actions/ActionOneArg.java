// Alias: kotlin.jvm.functions.Function1.
package actions;

public interface ActionOneArg<P, R> extends kotlin.jvm.functions.Function1<P, R> {}
