// Stand-in: ExoPlayer 2 MediaSourceEventListener (one load-event callback).
package mediasource;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public interface SourceListener {
    /**
     * Abstract here, while ExoPlayer's load callbacks are separate default methods.
     */
    void onLoadEvent(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData event);
}
