// Stand-in: datatransport's Encoding (renamed copy): the name of a payload's encoding.
package app.transport;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
