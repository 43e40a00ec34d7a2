// Alias: kotlin.Unit. Java cannot name kotlin.Unit under another name, so this is its own
// singleton; toString matches kotlin.Unit's.
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
