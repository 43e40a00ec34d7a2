// Alias: okhttp3.internal.Util's UTF_8 (also as DEFAULT_CHARSET) and EMPTY_BYTE_ARRAY.
package httputil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HttpUtil {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT_CHARSET = UTF_8;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private HttpUtil() {}
}
