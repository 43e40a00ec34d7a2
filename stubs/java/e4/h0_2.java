// Stand-in: ExoPlayer 2's ExoPlayerImpl under its shrunk name (package-private there), the parts a
// copied lambda of it names: l0 is a class constant, O its media metadata
// (ExoPlayerImpl.mediaMetadata), b_2 its component listener (this$0 = its player).
package e4;

import com.google.android.exoplayer2.MediaMetadata;

public class h0_2 {
    public static int l0;

    public MediaMetadata O = MediaMetadata.EMPTY;

    public static final class b_2 {
        public final h0_2 this$0;

        public b_2(h0_2 player) {
            this.this$0 = player;
        }
    }
}
