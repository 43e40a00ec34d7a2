// Alias: ExoPlayer 2's DataSpec under its shrunk name (a uri, f position, g length). DataSpec is
// final, so this holds one.
package t5;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class l_2 {
    final DataSpec spec;
    public final Uri a;
    public final long f;
    public final long g;

    public l_2(DataSpec spec) {
        this.spec = spec;
        this.a = spec.uri;
        this.f = spec.position;
        this.g = spec.length;
    }
}
