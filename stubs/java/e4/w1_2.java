// Alias: ExoPlayer 2's Tracks; a_2 = Tracks.Group (final, so held), b = the bundle key of a field.
package e4;

import android.os.Bundle;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.Util;

public final class w1_2 {
    private w1_2() {}

    public static final class a_2 implements h_2 {
        public final Tracks.Group a;

        public a_2(f5.n0_2 trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            this.a = new Tracks.Group(trackGroup.a, adaptiveSupported, trackSupport, trackSelected);
        }

        public static String b(int field) {
            return Util.intToStringMaxRadix(field);
        }

        @Override
        public Bundle toBundle() {
            return a.toBundle();
        }
    }
}
