// Alias: androidx.appcompat.app.AppCompatDialog as app.util.ImmersiveModeHelper sees it. Java has no
// type alias, so this is the interface of the members the helper calls; f.p_2 (AppCompatDialog)
// implements it, and so can any other dialog alias.
package dialogs;

import android.view.Window;

public interface CompatDialog {
    Window getWindow();

    void create();

    void show();
}
