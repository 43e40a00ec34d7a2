// Alias: ExoPlayer 2's MediaMetadata (final, so held): U = EMPTY, V = CREATOR.
package e4;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaMetadata;

public final class w0_2 implements h_2 {
    public static final w0_2 U = new w0_2(MediaMetadata.EMPTY);
    public static final h_2.a_2 V = bundle -> new w0_2(MediaMetadata.CREATOR.fromBundle(bundle));

    public final MediaMetadata a;

    public w0_2(MediaMetadata a) {
        this.a = a;
    }

    @Override
    public Bundle toBundle() {
        return a.toBundle();
    }
}
