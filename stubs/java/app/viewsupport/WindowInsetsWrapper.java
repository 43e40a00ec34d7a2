// Alias: androidx.core.view.WindowInsetsCompat, in a renamed copy of androidx.core; impl is its
// implementation object, of which only getDisplayCutout() is used.
package app.viewsupport;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsWrapper {
    public final Impl impl;
    public final WindowInsetsCompat insets;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new Impl();
    }

    public final class Impl {
        public DisplayCutoutWrapper getDisplayCutout() {
            WindowInsets platform = insets.toWindowInsets();
            DisplayCutout cutout = platform == null || Build.VERSION.SDK_INT < 28 ? null : platform.getDisplayCutout();
            return cutout == null ? null : new DisplayCutoutWrapper(cutout);
        }
    }
}
