// Alias: androidx.core.view.ViewCompat.performReceiveContent, in a renamed copy of androidx.core:
// returns what the view's receivers did not take, or null.
package app.viewsupport;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {
    private ViewSupport() {}

    public static ReceivedContent receiveContent(View view, ReceivedContent content) {
        ContentInfoCompat rest = ViewCompat.performReceiveContent(view, content.info);
        return rest == null ? null : new ReceivedContent(rest);
    }
}
