// Alias: kotlin.jvm.internal.Lambda.
package lambdas;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) { super(arity); }
}
