// Alias: androidx.core.view.DisplayCutoutCompat, in a renamed copy of androidx.core. It is the
// same type as m0.d_2 (the shrunk name app.util2.AppUtils takes).
package app.viewsupport;

import android.view.DisplayCutout;

public final class DisplayCutoutWrapper extends m0.d_2 {
    public DisplayCutoutWrapper(DisplayCutout cutout) {
        super(cutout);
    }

    public int getSafeInsetLeft() {
        return ((DisplayCutout) a).getSafeInsetLeft();
    }
}
