// Alias: ExoPlayer 2's Player; c_2 = Player.Listener, whose shrunk calls hand on to the real
// callbacks: q = onRenderedFirstFrame, f0 = onMediaMetadataChanged, m = onCues.
package e4;

import com.google.android.exoplayer2.Player;

public interface i1 extends Player {
    interface c_2 extends Player.Listener {
        default void q() {
            onRenderedFirstFrame();
        }

        default void f0(w0_2 mediaMetadata) {
            onMediaMetadataChanged(mediaMetadata.a);
        }

        default void m(h5.c_2 cueGroup) {
            onCues(cueGroup.a);
        }
    }
}
