// Alias: okhttp3.OkHttpClient under its renamed name.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient() {}

    public HttpClient(OkHttpClient.Builder builder) { super(builder); }
}
