// Alias: ExoPlayer's spherical GL surface view under a shrunk name, the target of p2_2's kind 7 (a
// library lambda nothing in this source creates). Only the members that lambda uses.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;

public class SurfaceHost {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public List<SurfaceListener> surfaceListeners;

    public interface SurfaceListener {
        void onSurfaceDestroyed();
    }
}
