// Alias: kotlin.jvm.functions.Function1 (through ta.Function1, the same alias under another name).
package actions;

public interface ActionOneArg<P, R> extends ta.Function1<P, R> {}
