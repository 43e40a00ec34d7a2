// Alias: ExoPlayer 2's Util under its shrunk name (a = SDK_INT).
package u5;

import com.google.android.exoplayer2.util.Util;

public final class f0_2 {
    public static final int a = Util.SDK_INT;

    private f0_2() {}
}
