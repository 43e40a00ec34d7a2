// Alias: okhttp3.ResponseBody, handing on to the real body, with its shrunk member names
// (g() = source(), and on that u0() = inputStream()).
package http;

import java.io.InputStream;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class ResponseBody extends okhttp3.ResponseBody {
    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) { this.body = body; }

    @Override public MediaType contentType() { return body.contentType(); }
    @Override public long contentLength() { return body.contentLength(); }
    @Override public BufferedSource source() { return body.source(); }
    @Override public void close() { body.close(); }

    public Source g() { return new Source(source()); }

    public static final class Source {
        public final BufferedSource source;

        Source(BufferedSource source) { this.source = source; }

        public InputStream u0() { return source.inputStream(); }
    }
}
