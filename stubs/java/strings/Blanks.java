// Alias: kotlin.text.StringsKt.isBlank.
package strings;

public final class Blanks {
    private Blanks() {}

    public static boolean isBlank(CharSequence value) { return kotlin.text.StringsKt.isBlank(value); }
}
