// Alias: OkHttp 3's StreamAllocation (okhttp3.internal.connection), the part the copied connect
// step calls: d = its lock, n = the codec in use, e(...) = findHealthyConnection, b() = connection().
// OkHttp's retry-and-follow-up step creates it and hands it in through the chain; OkHttp 4 has no
// such class.
package app.network.core;

import java.io.IOException;

public abstract class f_2 {
    public final Object d = new Object();
    public dd.c_2 n;

    public abstract Connection e(int connectTimeout, int readTimeout, int writeTimeout, boolean connectionRetryEnabled,
            boolean doExtensiveHealthChecks) throws IOException;

    public abstract Connection b();

    /** OkHttp 3's RealConnection: i(...) = newCodec. */
    public interface Connection {
        dd.c_2 i(okhttp3.OkHttpClient client, dd.f_2 chain, f_2 allocation) throws IOException;
    }
}
