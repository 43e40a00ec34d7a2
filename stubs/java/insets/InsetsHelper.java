// Alias: androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener, in a renamed copy of
// androidx.core whose listener takes app.viewsupport's WindowInsetsCompat copy.
package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.viewsupport.InsetsListener;
import app.viewsupport.WindowInsetsWrapper;

public final class InsetsHelper {
    private InsetsHelper() {}

    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsWrapper(insets)).insets);
    }
}
