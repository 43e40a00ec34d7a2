// Alias: okhttp3.MediaType under its renamed name, with its charset field. The real class is
// final, so this holds the real one.
package http;

public final class MediaType {
    public final okhttp3.MediaType mediaType;
    public final String charset;

    private MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
        this.charset = mediaType.charset() == null ? null : mediaType.charset().name();
    }

    public static MediaType get(String value) { return new MediaType(okhttp3.MediaType.get(value)); }

    @Override public String toString() { return mediaType.toString(); }
}
