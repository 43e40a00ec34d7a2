// Alias: ExoPlayer 2's DataSourceException under its shrunk name; reason is a PlaybackException
// error code.
package t5;

import com.google.android.exoplayer2.upstream.DataSourceException;

public class j_2 extends DataSourceException {
    public j_2(int reason, String message, Throwable cause) {
        super(message, cause, reason);
    }

    public j_2(Throwable cause, int reason) {
        super(cause, reason);
    }
}
