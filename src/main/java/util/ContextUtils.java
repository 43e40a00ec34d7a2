/*
 * Toast and string helpers over a context; showMessageRes looks the resource up as text and shows
 * it as a short toast, just as showMessage does.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/** Messages the membership screens show as toasts. */
public final class ContextUtils {
    private ContextUtils() {}

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageRes(Context context, int resId) {
        showMessage(context, context.getString(resId));
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
