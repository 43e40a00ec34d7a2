// Stand-in: ExoPlayer 2 AudioRendererEventListener's input-format callbacks (legacy, then with the reuse evaluation) and its EventDispatcher's listener.
package audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioListener {
    void onLegacyFormatChanged();

    void onFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    final class Dispatcher {
        public final AudioListener listener;

        public Dispatcher(AudioListener listener) {
            this.listener = listener;
        }
    }
}
