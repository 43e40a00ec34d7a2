// Alias: kotlin.jvm.internal.DefaultConstructorMarker, the unused marker of synthetic constructors.
package ua;

public final class e {
    private e() {}
}
