// Alias: androidx.appcompat.app.AlertDialog under its shrunk name, as app.util's dialog helpers
// take it (dialogs.CompatDialog is the AppCompatDialog alias they read it through).
package androidx.appcompat.app;

import android.content.Context;

import dialogs.CompatDialog;

public class b_2 extends AlertDialog implements CompatDialog {
    public b_2(Context context, int theme) {
        super(context, theme);
    }
}
