// Alias: kotlin.text.StringsKt members: equals(ignoreCase = true), isBlank and replace.
package ab;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {}

    public static boolean w(String first, String second) { return StringsKt.equals(first, second, true); }

    public static boolean x(CharSequence value) { return StringsKt.isBlank(value); }

    public static String z(String value, String oldValue, String newValue) { return StringsKt.replace(value, oldValue, newValue, false); }
}
