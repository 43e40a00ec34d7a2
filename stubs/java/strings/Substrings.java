// Alias: kotlin.text.StringsKt.contains.
package strings;

public final class Substrings {
    private Substrings() {}

    public static boolean contains(CharSequence value, CharSequence other) { return kotlin.text.StringsKt.contains(value, other, false); }
}
