// Alias: kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas.
package ua;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) { super(arity); }
}
