// Alias: kotlin.io.TextStreamsKt.readText and kotlin.coroutines.intrinsics' intercepted.
package stdlib;

import java.io.Reader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.TextStreamsKt;

public final class StdlibHelpers {
    private StdlibHelpers() {}

    public static String readText(Reader reader) throws java.io.IOException { return TextStreamsKt.readText(reader); }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) { return IntrinsicsKt.intercepted(continuation); }
}
