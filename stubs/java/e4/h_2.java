// Alias: ExoPlayer 2's Bundleable (a_2 = Bundleable.Creator, g = fromBundle).
package e4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public interface h_2 extends Bundleable {
    interface a_2 extends Bundleable.Creator<h_2> {
        h_2 g(Bundle bundle);

        @Override
        default h_2 fromBundle(Bundle bundle) {
            return g(bundle);
        }
    }
}
