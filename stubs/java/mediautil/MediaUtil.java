// Alias: ExoPlayer's Util.formatInvariant.
package mediautil;

import com.google.android.exoplayer2.util.Util;

public final class MediaUtil {
    private MediaUtil() {}

    public static String formatInvariant(String format, Object... args) { return Util.formatInvariant(format, args); }
}
