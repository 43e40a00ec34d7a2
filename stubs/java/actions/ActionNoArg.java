// Alias: kotlin.jvm.functions.Function0.
package actions;

public interface ActionNoArg<R> extends kotlin.jvm.functions.Function0<R> {}
