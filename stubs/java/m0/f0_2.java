package m0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

// Alias: androidx.core.view.ViewCompat under its shrunk name; u = setOnApplyWindowInsetsListener.
public final class f0_2 {
    private f0_2() {}

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
