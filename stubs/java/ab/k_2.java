// Alias: kotlin.text.StringsKt.substringAfterLast(delimiter).
package ab;

public final class k_2 {
    private k_2() {}

    public static String T(String value, char delimiter) { return kotlin.text.StringsKt.substringAfterLast(value, delimiter, value); }
}
