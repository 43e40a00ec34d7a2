package app.util;

import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

public final class WindowAppearance {
    // 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // Appearance 0 under mask 8 clears only that bit and leaves the others unchanged.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        // The start offset is 0, so the text is taken as beginning the editor's full text.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
