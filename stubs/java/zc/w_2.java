// Alias: okhttp3.OkHttpClient under its shrunk names (H = retryOnConnectionFailure), holding the
// real client.
package zc;

public final class w_2 {
    public final okhttp3.OkHttpClient a;
    public final boolean H;

    public w_2(okhttp3.OkHttpClient client) {
        this.a = client;
        this.H = client.retryOnConnectionFailure();
    }
}
