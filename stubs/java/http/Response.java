// Alias: okhttp3.Response under its renamed name, with its shrunk field names (code, message, u =
// body). The real class is final, so this holds the real response and hands on to it.
package http;

public final class Response {
    public final okhttp3.Response response;
    public final int code;
    public final String message;
    public final ResponseBody u;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.message = response.message();
        this.u = response.body() == null ? null : new ResponseBody(response.body());
    }

    public boolean isSuccessful() { return response.isSuccessful(); }

    public ResponseBody body() { return u; }
}
