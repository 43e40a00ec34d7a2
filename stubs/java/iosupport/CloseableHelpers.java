// Alias: kotlin.io.CloseableKt.closeFinally.
package iosupport;

import java.io.Closeable;

public final class CloseableHelpers {
    private CloseableHelpers() {}

    public static void closeFinally(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
