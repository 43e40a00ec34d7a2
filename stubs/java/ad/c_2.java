// Alias: okhttp3.internal.Util members: intersect, a natural-order comparator, EMPTY_BYTE_ARRAY.
package ad;

import java.util.Comparator;

public final class c_2 {
    private c_2() {}

    public static final byte[] a = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
    public static final Comparator<String> o = Comparator.naturalOrder();

    public static String[] p(Comparator<? super String> comparator, String[] first, String[] second) {
        return okhttp3.internal.Util.intersect(first, second, comparator);
    }
}
