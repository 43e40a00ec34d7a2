/*
 * File helpers that return null or false on failure instead of throwing. They compute an MD5 hex
 * digest block by block through DigestUpdater, read UTF-8 text with any leading byte order mark
 * removed, and write UTF-8 text while reporting whether the write worked.
 */
package app.util;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlincore.Result;
import kotlin.Unit;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FileUtils {
    public static final String computeMd5(File file) {
        Object obj;
        Intrinsics.checkNotNullParameter(file, "<this>");
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            DigestUpdater digestUpdater = new DigestUpdater(instance);
            // forEachBlock reads the file in chunks and calls the updater with each buffer and the
            // number of bytes actually read, so the file is hashed without loading it whole.
            FilesKt.forEachBlock(file, digestUpdater);
            // Signum 1 makes the 16 digest bytes a non-negative number, so the hex has no minus
            // sign but loses leading zeros; a digest whose first byte is 0x0A gives only 31
            // digits.
            String bigInteger = new BigInteger(1, instance.digest()).toString(16);
            Intrinsics.checkNotNullExpressionValue(bigInteger, "BigInteger(1, md.digest()).toString(16)");
            // Padding with zeros at the start restores the full 32-character length.
            obj = StringsKt.padStart(bigInteger, 32, '0');
        } catch (Throwable th) {
            obj = Result.createFailure(th);
        }
        // Any thrown error, such as a missing file or an unavailable algorithm, makes the method
        // return null.
        return (String) (obj instanceof Result.Failure ? null : obj);
    }

    public static final String readText(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        try {
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
            String text;
            try {
                text = TextStreamsKt.readText(inputStreamReader);
            } catch (Throwable th) {
                // closeFinally closes the reader and adds any close failure to the original error
                // before it is rethrown. Exceptions then reach the outer catch and yield null.
                CloseableKt.closeFinally(inputStreamReader, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStreamReader, null);
            // Only leading U+FEFF byte order mark characters are removed, and other leading
            // whitespace is kept.
            return StringsKt.trimStart(text, '\ufeff');
        } catch (Exception ignored) {
            return null;
        }
    }

    public static final boolean writeText(File file, String str) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(str, "txt");
        boolean written = false;
        try {
            // writeText replaces any existing content. Any exception, such as a missing parent
            // directory, makes the method return false.
            FilesKt.writeText(file, str, Charsets.UTF_8);
            written = true;
        } catch (Exception ignored) {
        }
        return written;
    }

    static final class DigestUpdater extends Lambda implements Function2 {
        public final MessageDigest digest;

        public DigestUpdater(MessageDigest messageDigest) {
            super(2);
            this.digest = messageDigest;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // length can be smaller than the buffer, as on the last block, so only the first
            // length bytes are hashed.
            byte[] buffer = (byte[]) obj;
            int length = ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(buffer, "buffer");
            this.digest.update(buffer, 0, length);
            return Unit.INSTANCE;
        }
    }
}
