package app.interactive.product;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

/**
 * Merged insets listener. Kind 8: the product screen's back button area keeps clear of the system
 * bars and a display cutout, padded by their insets.
 */
public final class BackButtonInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public BackButtonInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 8: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(bars.left, bars.top, bars.right, view.getPaddingBottom());
                return insets;
            }
            default:
                return insets;
        }
    }
}
