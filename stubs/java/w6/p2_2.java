// Stand-in: the measurement library's list of flag suppliers under its shrunk name (none here).
package w6;

import java.util.Collections;
import java.util.List;

public final class p2_2 {
    public static final List a = Collections.emptyList();

    private p2_2() {}
}
