// Alias: kotlin.jvm.internal.Intrinsics under its shrunk name.
package ua;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {}

    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void k(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
