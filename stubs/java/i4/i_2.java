// Alias: ExoPlayer 2's DrmSessionEventListener; a_2 = its EventDispatcher, with the shrunk calls
// c = drmKeysLoaded and e = drmSessionManagerError.
package i4;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public interface i_2 extends DrmSessionEventListener {
    class a_2 extends DrmSessionEventListener.EventDispatcher {
        public void c() {
            drmKeysLoaded();
        }

        public void e(Exception error) {
            drmSessionManagerError(error);
        }
    }
}
