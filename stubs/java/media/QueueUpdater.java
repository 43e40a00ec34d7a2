// Stand-in: ExoPlayer 2 DefaultAnalyticsCollector's media-period queue tracker: the queue that is told the new period list and the reading period.
package media;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public final class QueueUpdater {
    public final Queue queue;

    public QueueUpdater(Queue queue) {
        this.queue = queue;
    }

    public interface Queue {
        void update(List<?> periods, MediaSource.MediaPeriodId readingPeriod);
    }
}
