// Stand-in: ExoPlayer 2 MediaSourceEventListener (one load-event callback) and its EventDispatcher's window and period.
package mediasource;

public interface SourceListener {
    void onLoadEvent(int windowIndex, MediaSourceBase.PeriodId periodId, LoadEvent event);

    final class Dispatcher {
        public final int windowIndex;
        public final MediaSourceBase.PeriodId periodId;

        public Dispatcher(int windowIndex, MediaSourceBase.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
