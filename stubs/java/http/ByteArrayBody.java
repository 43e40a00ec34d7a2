// Alias: the request body that OkHttp's byte-array toRequestBody makes.
package http;

import java.io.IOException;

import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayBody extends RequestBody {
    private final int length;
    private final MediaType mediaType;
    private final byte[] bytes;

    public ByteArrayBody(int length, MediaType mediaType, byte[] bytes) {
        this.length = length;
        this.mediaType = mediaType;
        this.bytes = bytes;
    }

    @Override public okhttp3.MediaType contentType() { return mediaType == null ? null : mediaType.mediaType; }
    @Override public long contentLength() { return length; }
    @Override public void writeTo(BufferedSink sink) throws IOException { sink.write(bytes, 0, length); }
}
