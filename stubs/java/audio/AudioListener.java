// Stand-in: ExoPlayer 2 AudioRendererEventListener's input-format callbacks (legacy, then with the reuse evaluation) and its EventDispatcher's listener.
package audio;

import decoder.ReuseEvaluation;
import media.TrackFormat;

public interface AudioListener {
    void onLegacyFormatChanged();

    void onFormatChanged(TrackFormat format, ReuseEvaluation evaluation);

    final class Dispatcher {
        public final AudioListener listener;

        public Dispatcher(AudioListener listener) {
            this.listener = listener;
        }
    }
}
