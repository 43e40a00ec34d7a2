// Alias: androidx.core.view.ContentInfoCompat and its builders, in a renamed copy of androidx.core;
// both builders hand on to ContentInfoCompat.Builder, which picks the platform form itself.
package app.viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class ReceivedContent {
    public final ContentInfoCompat info;

    ReceivedContent(ContentInfoCompat info) {
        this.info = info;
    }

    public static class Builder {
        private final ContentInfoCompat.Builder builder;

        Builder(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        public void setLinkUri(Uri linkUri) { builder.setLinkUri(linkUri); }

        public void setExtras(Bundle extras) { builder.setExtras(extras); }

        public ReceivedContent build() { return new ReceivedContent(builder.build()); }
    }

    public static final class PlatformBuilder extends Builder {
        public PlatformBuilder(ClipData clip, int source) { super(clip, source); }
    }

    public static final class CompatBuilder extends Builder {
        public CompatBuilder(ClipData clip, int source) { super(clip, source); }
    }
}
