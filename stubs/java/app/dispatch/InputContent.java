// Alias: androidx.core InputContentInfoCompat, in a renamed copy of androidx.core; impl hands on
// to the platform InputContentInfo (API 25+).
package app.dispatch;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    public final Impl impl;

    public InputContent(InputContentInfo info) {
        this.impl = new Impl(info);
    }

    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        public Uri getContentUri() { return info.getContentUri(); }

        public ClipDescription getDescription() { return info.getDescription(); }

        public Uri getLinkUri() { return info.getLinkUri(); }

        public void requestPermission() { info.requestPermission(); }

        public Object unwrap() { return info; }
    }
}
