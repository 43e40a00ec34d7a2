/*
 * Interceptor step that gets an exchange codec from the call, using the chain's timeouts and the
 * client's retry setting, stores it on the call and proceeds down the chain with it.
 */
package app.network.core;

import java.io.IOException;

import app.network.core.f_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RouteException;

import zc.t_2;

public final class RetryInterceptor implements t_2 {

    public final OkHttpClient client;

    public RetryInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override // zc.t_2
    public final Response a(dd.f_2 chain) {
        Request request = chain.f;
        f_2 call = chain.b;
        // True for every method except GET, such as POST or HEAD; it is passed as the last
        // argument of the codec lookup.
        boolean nonGet = !request.method().equals("GET");
        OkHttpClient client = this.client;
        call.getClass();
        int connect = chain.i;
        int read = chain.j;
        int write = chain.k;
        client.getClass();
        boolean connectionRetryEnabled = client.retryOnConnectionFailure();
        dd.c_2 codec;
        try {
            codec = call.e(connect, read, write, connectionRetryEnabled, nonGet).i(client, chain, call);
            // The codec is stored while holding the lock on call.d, so code that reads it under
            // that lock sees the new value.
            synchronized (call.d) {
                call.n = codec;
            }
        } catch (IOException e) {
            // Any IOException from this step is rethrown wrapped in RouteException.
            throw new RouteException(e);
        }
        // Proceeds with the unchanged request, passing the call, the new codec and call.b() to the
        // next step.
        return chain.b(request, call, codec, call.b());
    }
}
