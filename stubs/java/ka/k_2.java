// Alias: kotlin.Unit. Java cannot name kotlin.Unit under another name, so this is its own
// singleton; toString matches kotlin.Unit's.
package ka;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
