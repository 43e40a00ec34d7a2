// Alias: ExoPlayer 2's CueGroup (final, so held).
package h5;

import com.google.android.exoplayer2.text.CueGroup;

public final class c_2 {
    public final CueGroup a;

    public c_2(CueGroup a) {
        this.a = a;
    }
}
