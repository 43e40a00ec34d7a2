// Alias: ExoPlayer 2 Util.SDK_INT.
package platform;

public final class Sdk {
    public static final int VERSION = com.google.android.exoplayer2.util.Util.SDK_INT;

    private Sdk() {}
}
