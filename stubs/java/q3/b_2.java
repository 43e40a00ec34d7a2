// Stand-in: datatransport's Encoding (the payload format name of a stored event); not on the class path.
package q3;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
