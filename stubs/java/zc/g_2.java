// Alias: okhttp3.CipherSuite.ORDER_BY_NAME.
package zc;

import java.util.Comparator;

public final class g_2 {
    private g_2() {}

    public static final Comparator<String> b = okhttp3.CipherSuite.Companion.getORDER_BY_NAME$okhttp();
}
