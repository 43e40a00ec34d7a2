package app.util;

import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

public final class WindowAppearance {
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // Appearance 0 under the APPEARANCE_LIGHT_STATUS_BARS mask clears only that bit and leaves
        // the others unchanged.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        // The start offset is 0, so the text is taken as beginning the editor's full text.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
