package app.util;

import android.view.WindowInsetsController;

public final class LightStatusBars {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // The mask limits the change to that bit, so other appearance flags keep their state.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
