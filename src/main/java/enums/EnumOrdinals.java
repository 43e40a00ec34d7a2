package enums;

/** The purchase-dialog result cases, stored as 1-based codes: the ordinal of a code. */
public final class EnumOrdinals {
    private EnumOrdinals() {}

    public static int ordinalOf(int code) {
        return code - 1;
    }
}
