// Alias: ExoPlayer 2's MediaItem under its shrunk name. MediaItem is final, so this holds one; so do
// its parts: e = LiveConfiguration, b_2/c_2 = ClippingConfiguration/ClippingProperties,
// h_2 = RequestMetadata (each with its UNSET/EMPTY value and CREATOR), b = the bundle key of a field.
package e4;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;

public final class v0 implements e4.h_2 {
    public final MediaItem a;

    public v0(MediaItem a) {
        this.a = a;
    }

    public v0(String mediaId, c_2 clipping, MediaItem.LocalConfiguration local, e live, MediaMetadata metadata, h_2 request) {
        MediaItem.Builder builder = new MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clipping.a)
                .setLiveConfiguration(live.a).setMediaMetadata(metadata).setRequestMetadata(request.a);
        if (local != null) {
            builder.setUri(local.uri).setMimeType(local.mimeType);
        }
        this.a = builder.build();
    }

    public static String b(int field) {
        return Util.intToStringMaxRadix(field);
    }

    @Override
    public Bundle toBundle() {
        return a.toBundle();
    }

    public static final class e implements e4.h_2 {
        public static final e t = new e(MediaItem.LiveConfiguration.UNSET);
        public static final e4.h_2.a_2 u = bundle -> new e(MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle));

        public final MediaItem.LiveConfiguration a;

        public e(MediaItem.LiveConfiguration a) {
            this.a = a;
        }

        @Override
        public Bundle toBundle() {
            return a.toBundle();
        }
    }

    public static class b_2 implements e4.h_2 {
        public static final e4.h_2.a_2 t = bundle -> new c_2(MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle));

        public final MediaItem.ClippingConfiguration a;

        public b_2(MediaItem.ClippingConfiguration a) {
            this.a = a;
        }

        @Override
        public Bundle toBundle() {
            return a.toBundle();
        }
    }

    public static final class c_2 extends b_2 {
        public static final c_2 u = new c_2(MediaItem.ClippingProperties.UNSET);

        public c_2(MediaItem.ClippingProperties a) {
            super(a);
        }
    }

    public static final class h_2 implements e4.h_2 {
        public static final h_2 r = new h_2(MediaItem.RequestMetadata.EMPTY);
        public static final e4.h_2.a_2 s = bundle -> new h_2(MediaItem.RequestMetadata.CREATOR.fromBundle(bundle));

        public final MediaItem.RequestMetadata a;

        public h_2(MediaItem.RequestMetadata a) {
            this.a = a;
        }

        @Override
        public Bundle toBundle() {
            return a.toBundle();
        }
    }
}
