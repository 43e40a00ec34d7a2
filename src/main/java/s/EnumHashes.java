package s;

/** The hash of a result case stored as a 1-based code: its name's hash. */
public final class EnumHashes {
    private EnumHashes() {}

    public static int hashOf(int code) {
        return k0.ResultCases.nameOf(code).hashCode();
    }
}
