/*
 * Wraps an AlertDialog's show() as a no-argument function, so applyImmersiveMode can run it
 * between setting and clearing the dialog window's unfocusable flag.
 */
package app.util;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowDialogAction extends Lambda implements Function0 {

    public final AppCompatDialog dialog;

    public ShowDialogAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
