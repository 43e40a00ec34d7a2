// Alias: ExoPlayer 2's TrackGroup (final, so held): o = length, t = CREATOR.
package f5;

import android.os.Bundle;

import com.google.android.exoplayer2.source.TrackGroup;

public final class n0_2 implements e4.h_2 {
    public static final e4.h_2.a_2 t = bundle -> new n0_2(TrackGroup.CREATOR.fromBundle(bundle));

    public final TrackGroup a;
    public final int o;

    public n0_2(TrackGroup a) {
        this.a = a;
        this.o = a.length;
    }

    @Override
    public Bundle toBundle() {
        return a.toBundle();
    }
}
