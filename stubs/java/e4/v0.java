// Stand-in: ExoPlayer 2's MediaItem under its shrunk name, as its private constructor builds one from
// its parts (MediaItem is final, so this holds the one it builds).
package e4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

public final class v0 implements Bundleable {
    public final MediaItem a;

    public v0(String mediaId, MediaItem.ClippingProperties clipping, MediaItem.LocalConfiguration local,
            MediaItem.LiveConfiguration live, MediaMetadata metadata, MediaItem.RequestMetadata request) {
        MediaItem.Builder builder = new MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clipping)
                .setLiveConfiguration(live).setMediaMetadata(metadata).setRequestMetadata(request);
        if (local != null) {
            builder.setUri(local.uri).setMimeType(local.mimeType);
        }
        this.a = builder.build();
    }

    @Override
    public Bundle toBundle() {
        return a.toBundle();
    }
}
