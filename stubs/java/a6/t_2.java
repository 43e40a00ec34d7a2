// Alias: kotlin.io.ByteStreamsKt.copyTo under its shrunk name.
package a6;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class t_2 {
    private t_2() {}

    public static long f(InputStream in, OutputStream out) throws IOException { return ByteStreamsKt.copyTo(in, out, 8192); }
}
