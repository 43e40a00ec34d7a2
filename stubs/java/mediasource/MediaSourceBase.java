// Alias: ExoPlayer 2 MediaSource; PeriodId is its MediaPeriodId.
package mediasource;

public interface MediaSourceBase {
    class PeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {
        public PeriodId(Object periodUid) {
            super(periodUid);
        }
    }
}
