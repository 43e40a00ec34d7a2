// Alias: OkHttp 3's HttpCodec (okhttp3.internal.http); the copied connect step only passes it on.
package dd;

public interface c_2 {}
