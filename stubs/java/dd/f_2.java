// Stand-in: OkHttp 3's RealInterceptorChain (okhttp3.internal.http) under its shrunk names, whose
// internals OkHttp 4 no longer has: f = request, b = stream allocation, i/j/k = connect, read and
// write timeouts; b(...) = proceed, which runs the next interceptor of the list with a chain one
// step further on.
package dd;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import zc.t_2;

public final class f_2 {
    public final List<t_2> a;
    public final app.network.core.f_2 b;
    public final c_2 c;
    public final Object d;
    public final int e;
    public final Request f;
    public final int i;
    public final int j;
    public final int k;

    public f_2(List<t_2> interceptors, app.network.core.f_2 allocation, c_2 codec, Object connection, int index,
            Request request, int connectTimeout, int readTimeout, int writeTimeout) {
        this.a = interceptors;
        this.b = allocation;
        this.c = codec;
        this.d = connection;
        this.e = index;
        this.f = request;
        this.i = connectTimeout;
        this.j = readTimeout;
        this.k = writeTimeout;
    }

    public Response b(Request request, app.network.core.f_2 allocation, c_2 codec, Object connection) {
        if (e >= a.size()) throw new AssertionError();
        return a.get(e).a(new f_2(a, allocation, codec, connection, e + 1, request, i, j, k));
    }
}
