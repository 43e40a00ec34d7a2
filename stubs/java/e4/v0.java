// Alias: ExoPlayer 2's MediaItem under its shrunk name. MediaItem is final, so this holds one.
package e4;

import com.google.android.exoplayer2.MediaItem;

public final class v0 {
    public final MediaItem a;

    public v0(MediaItem a) {
        this.a = a;
    }
}
