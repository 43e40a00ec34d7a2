// Alias: ExoPlayer 2's player (ExoPlayerImpl) under its shrunk name: a ForwardingPlayer onto the
// real ExoPlayer, with the shrunk names of the Player calls the app makes.
package e4;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

public class h0_2 extends ForwardingPlayer {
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
}
