package app.util;

import android.view.WindowInsetsController;

public final class LightStatusBars {
    // 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Mask 8 limits the change to that bit, so other appearance flags keep their state.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
