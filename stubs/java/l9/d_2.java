// Stand-in: firebase-encoders' DataEncoder (not on the class path): an object to its JSON text.
package l9;

public interface d_2 {
    String encode(Object value);
}
