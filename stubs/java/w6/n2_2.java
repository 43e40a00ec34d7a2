// Stand-in: the measurement library's flag supplier under its shrunk name; a() gives the flag.
package w6;

public interface n2_2 {
    Object a();
}
