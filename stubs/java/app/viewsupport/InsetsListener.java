// Alias: androidx.core.view.OnApplyWindowInsetsListener, in a renamed copy of androidx.core.
package app.viewsupport;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets);
}
