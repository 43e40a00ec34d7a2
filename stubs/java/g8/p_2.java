package g8;

// Alias: kotlin.NoWhenBranchMatchedException under its shrunk name; compiled code throws it from
// the branch of an exhaustive when that cannot be reached (the int is the merged class's kind).
public final class p_2 extends kotlin.NoWhenBranchMatchedException {
    public p_2(int kind) {
        super();
    }
}
