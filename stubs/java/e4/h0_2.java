// Alias: ExoPlayer 2's player (ExoPlayerImpl) under its shrunk name: a ForwardingPlayer onto the
// real ExoPlayer, with the shrunk names of the Player calls the app makes. l0 is a class constant,
// O its media metadata (ExoPlayerImpl.mediaMetadata), b_2 the player's component listener (this$0 = its player).
package e4;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

public class h0_2 extends ForwardingPlayer {
    public static int l0;

    public w0_2 O = w0_2.U;

    public h0_2(ExoPlayer player) {
        super(player);
    }

    /** seekTo(mediaItemIndex, positionMs) */
    public void j(int mediaItemIndex, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }

    /** getCurrentMediaItemIndex() */
    public int D() {
        return getCurrentMediaItemIndex();
    }

    /** getCurrentPosition() */
    public long W() {
        return getCurrentPosition();
    }

    /** getDuration() */
    public long i0() {
        return getDuration();
    }

    /** isPlaying() */
    public boolean A() {
        return isPlaying();
    }

    /** prepare() */
    public void f() {
        prepare();
    }

    public static final class b_2 {
        public final h0_2 this$0;

        public b_2(h0_2 player) {
            this.this$0 = player;
        }
    }
}
