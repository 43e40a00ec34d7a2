// Alias: kotlin.jvm.functions.Function3.
package actions;

public interface ActionThreeArgs<P1, P2, P3> extends kotlin.jvm.functions.Function3<P1, P2, P3, Object> {}
