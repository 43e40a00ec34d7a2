// Alias: the measurement library's list of registered flags, under a renamed name.
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List entries = new ArrayList();

    private FlagRegistry() {}
}
