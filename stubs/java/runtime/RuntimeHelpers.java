// Alias: string concatenation as compiled Kotlin templates do it (prefix followed by the value).
package runtime;

public final class RuntimeHelpers {
    private RuntimeHelpers() {}

    public static String join(int value, String prefix) { return prefix + value; }
}
