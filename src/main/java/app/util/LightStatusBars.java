package app.util;

import android.view.WindowInsetsController;

public final class LightStatusBars {
    // 16 is WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS.
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Mask 16 limits the change to that bit, so other appearance flags keep their state.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
