// Stand-in: the Play services Tasks Task (not on Maven Central) under its shrunk name, with the
// members called: n isSuccessful, i getException, j getResult.
package a7;

public abstract class i_2 {
    public abstract boolean n();

    public abstract Exception i();

    public abstract Object j();
}
