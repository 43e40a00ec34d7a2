// Stand-in: okhttp3.ResponseBody as the copied converter reads it, holding the real body: reader is
// the char reader (OkHttp's BomAwareReader) that the real body keeps in a private field for
// charStream().
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ResponseContent {
    public final ResponseBody body;
    public ResponseBody.BomAwareReader reader;

    public ResponseContent(ResponseBody body) { this.body = body; }

    public BufferedSource source() { return body.source(); }

    public MediaType contentType() { return body.contentType(); }

    public void close() { body.close(); }
}
