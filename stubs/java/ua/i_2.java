// Alias: kotlin.jvm.internal.Intrinsics under its shrunk name. It stays for the purchase-status
// resolvers (PtvPurchaseResolver, InteractiveStatusResolver), which this tidy leaves as they are.
package ua;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {}

    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
