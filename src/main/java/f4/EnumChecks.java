package f4;

/** The null check of a result case stored as a 1-based code (0 stands for null). */
public final class EnumChecks {
    private EnumChecks() {}

    public static void checkNotNull(int code, String name) {
        if (code == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
