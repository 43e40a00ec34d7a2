// Alias: kotlin.text.StringsKt.padStart and trimStart.
package textsupport;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {}

    public static String padStart(int length, String value, char padChar) { return StringsKt.padStart(value, length, padChar); }

    public static String trimStart(String value, char... chars) { return StringsKt.trimStart(value, chars).toString(); }
}
