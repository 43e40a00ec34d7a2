package kr.co.sysavan.sscore;

import android.net.Uri;

public final class UrlUtils {
    private UrlUtils() {}

    /**
     * Percent-encodes what a URL may not hold as is (spaces, non-ASCII letters), keeping the URL's
     * delimiters and any existing escapes: "http://h/a b.png" gives "http://h/a%20b.png".
     */
    public static String encodeUrl(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%~");
    }
}
