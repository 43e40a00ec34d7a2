// Alias: androidx.core.view.DisplayCutoutCompat under its shrunk name, as app.util2.AppUtils reads
// it: a is the platform DisplayCutout, a() its safe left inset, and a_2.b(a) its bounding rects
// (API 28+).
package m0;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public class d_2 {
    public final Object a;

    public d_2(Object a) {
        this.a = a;
    }

    public final int a() {
        return ((DisplayCutout) a).getSafeInsetLeft();
    }

    public static final class a_2 {
        public static List<Rect> b(Object cutout) {
            return ((DisplayCutout) cutout).getBoundingRects();
        }
    }
}
