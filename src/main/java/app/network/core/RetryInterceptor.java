package app.network.core;

import java.io.IOException;

import app.network.core.d_2;
import app.network.core.f_2;

import zc.d0_2;
import zc.t_2;
import zc.w_2;
import zc.z_2;

public final class RetryInterceptor implements t_2 {

    public final w_2 client;

    public RetryInterceptor(w_2 client) {
        this.client = client;
    }

    @Override // zc.t_2
    public final d0_2 a(dd.f_2 chain) {
        z_2 request = chain.f;
        f_2 call = chain.b;
        boolean nonGet = !request.b.equals("GET");
        w_2 client = this.client;
        // These getClass() calls act as null checks on call and client.
        call.getClass();
        int connect = chain.i;
        int read = chain.j;
        int write = chain.k;
        client.getClass();
        boolean clientFlag = client.H;
        dd.c_2 codec;
        try {
            // nonGet is true for every method except GET. It is passed to call.e along with the
            // chain's connect, read and write values.
            codec = call.e(connect, read, write, clientFlag, nonGet).i(client, chain, call);
            // The codec is stored under the lock of call.d.
            synchronized (call.d) {
                call.n = codec;
            }
        } catch (IOException e) {
            // Any IOException from this step is rethrown wrapped in d_2.
            throw new d_2(e);
        }
        return chain.b(request, call, codec, call.b());
    }
}
