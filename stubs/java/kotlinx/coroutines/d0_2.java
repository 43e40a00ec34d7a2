// Alias: kotlinx.coroutines' hexAddress (DebugStrings): the identity hash in hex.
package kotlinx.coroutines;

public final class d0_2 {
    private d0_2() {}

    public static String b(Object value) { return Integer.toHexString(System.identityHashCode(value)); }
}
