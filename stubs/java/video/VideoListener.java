// Stand-in: ExoPlayer 2 VideoRendererEventListener's input-format callbacks (legacy, then with the reuse evaluation) and its EventDispatcher's listener.
package video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface VideoListener {
    void onLegacyFormatChanged();

    void onFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
