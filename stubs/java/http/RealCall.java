// Alias: okhttp3's RealCall under its renamed name. The real class is final, so this hands every
// member on to the call that the real OkHttpClient makes.
package http;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;

public final class RealCall implements Call {
    private final okhttp3.Call call;

    public RealCall(okhttp3.Call call) { this.call = call; }

    public static RealCall newRealCall(HttpClient client, Request request, boolean forWebSocket) {
        return new RealCall(client.newCall(request));
    }

    @Override public Request request() { return call.request(); }
    @Override public okhttp3.Response execute() throws IOException { return call.execute(); }
    @Override public void enqueue(okhttp3.Callback callback) { call.enqueue(callback); }
    @Override public void cancel() { call.cancel(); }
    @Override public boolean isExecuted() { return call.isExecuted(); }
    @Override public boolean isCanceled() { return call.isCanceled(); }
    @Override public Timeout timeout() { return call.timeout(); }
    @Override public RealCall clone() { return new RealCall(call.clone()); }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override public void onFailure(okhttp3.Call c, IOException e) { callback.onFailure(RealCall.this, e); }
            @Override public void onResponse(okhttp3.Call c, okhttp3.Response r) { callback.onResponse(RealCall.this, new Response(r)); }
        });
    }
}
