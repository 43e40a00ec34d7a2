// Alias: okhttp3.MediaType under a second renamed name, with the raw charset parameter. The real
// class is final, so this holds the real one.
package http;

public final class ContentType {
    public final okhttp3.MediaType mediaType;
    public final String charsetName;

    public ContentType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
        this.charsetName = mediaType.parameter("charset");
    }
}
