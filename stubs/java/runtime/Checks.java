// Alias: the kotlin.jvm.internal.Intrinsics members that compiled Kotlin calls.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static void checkNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static String concat(Object value, String prefix) { return Intrinsics.stringPlus(prefix, value); }

    public static void throwUninitialized(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}
