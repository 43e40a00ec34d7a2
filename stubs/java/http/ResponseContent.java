// Alias: okhttp3.ResponseBody under a second renamed name (source(), contentType(), close() and the
// char reader it keeps), holding the real body. CharsetReader is OkHttp's BOM-aware reader.
package http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.internal.Util;
import streams.DataSource;

public final class ResponseContent {
    public final okhttp3.ResponseBody body;
    public CharsetReader reader;

    public ResponseContent(okhttp3.ResponseBody body) { this.body = body; }

    public DataSource source() { return new DataSource(body.source()); }

    public ContentType contentType() {
        okhttp3.MediaType type = body.contentType();
        return type == null ? null : new ContentType(type);
    }

    public void close() { body.close(); }

    public static final class CharsetReader extends Reader {
        private final DataSource source;
        private final Charset charset;
        private Reader delegate;

        public CharsetReader(DataSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public int read(char[] buffer, int offset, int count) throws IOException {
            if (delegate == null) {
                delegate = new InputStreamReader(source.source.inputStream(),
                        Util.readBomAsCharset(source.source, charset));
            }
            return delegate.read(buffer, offset, count);
        }

        @Override
        public void close() throws IOException { source.source.close(); }
    }
}
