// Alias: ExoPlayer 2's BaseDataSource under its shrunk name: open/getUri are d/o, and the transfer
// events are r (initializing), s (started), p (bytes transferred) and q (ended).
package t5;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public abstract class e extends BaseDataSource {
    protected e(boolean isNetwork) {
        super(isNetwork);
    }

    public abstract long d(l_2 dataSpec) throws IOException;

    public abstract Uri o();

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        return d(new l_2(dataSpec));
    }

    @Override
    public final Uri getUri() {
        return o();
    }

    protected final void r(l_2 dataSpec) {
        transferInitializing(dataSpec.spec);
    }

    protected final void s(l_2 dataSpec) {
        transferStarted(dataSpec.spec);
    }

    protected final void p(int bytes) {
        bytesTransferred(bytes);
    }

    protected final void q() {
        transferEnded();
    }
}
