// Alias: ExoPlayer 2's MediaCodecInfo (final, so held): a = name.
package v4;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class n_2 {
    public final MediaCodecInfo info;
    public final String a;

    public n_2(MediaCodecInfo info) {
        this.info = info;
        this.a = info.name;
    }
}
