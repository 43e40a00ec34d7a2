// Alias: okhttp3.Request under its shrunk names (b = method), holding the real request.
package zc;

public final class z_2 {
    public final okhttp3.Request a;
    public final String b;

    public z_2(okhttp3.Request request) {
        this.a = request;
        this.b = request.method();
    }
}
