// Alias: kotlin.jvm.internal.Ref.LongRef, a captured mutable long.
package jvmsupport;

public final class LongRef {
    public long element;
}
