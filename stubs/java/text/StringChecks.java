// Alias: kotlin.text.StringsKt.isBlank and startsWith.
package text;

public final class StringChecks {
    private StringChecks() {}

    public static boolean isBlank(CharSequence value) { return kotlin.text.StringsKt.isBlank(value); }

    public static boolean startsWith(String value, String prefix) { return kotlin.text.StringsKt.startsWith(value, prefix, false); }
}
