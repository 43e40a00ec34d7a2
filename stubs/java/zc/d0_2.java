// Alias: okhttp3.Response, holding the real response.
package zc;

public final class d0_2 {
    public final okhttp3.Response a;

    public d0_2(okhttp3.Response response) { this.a = response; }
}
