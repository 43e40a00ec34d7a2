package util;

import android.view.View;

/** dp to pixels for a view's display. */
public final class ViewExtensions {
    private ViewExtensions() {}

    public static int toDp(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
