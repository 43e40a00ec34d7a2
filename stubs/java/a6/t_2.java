// Alias: kotlin.io's copyTo (f) and readText (k) under their shrunk names.
package a6;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;

public final class t_2 {
    private t_2() {}

    public static long f(InputStream in, OutputStream out) throws IOException { return ByteStreamsKt.copyTo(in, out, 8192); }

    public static String k(Reader reader) { return TextStreamsKt.readText(reader); }
}
