// Stand-in: ExoPlayer 2 VideoRendererEventListener's input-format callbacks (legacy, then with the reuse evaluation) and its EventDispatcher's listener.
package video;

import decoder.ReuseEvaluation;
import media.TrackFormat;

public interface VideoListener {
    void onLegacyFormatChanged();

    void onFormatChanged(TrackFormat format, ReuseEvaluation evaluation);

    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
