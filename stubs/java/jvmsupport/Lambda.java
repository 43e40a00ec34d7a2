// Alias: kotlin.jvm.internal.Lambda.
package jvmsupport;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) { super(arity); }
}
