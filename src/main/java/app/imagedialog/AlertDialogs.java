package app.imagedialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/** The outlined "create, check and show" step of the membership dialogs' builders. */
public final class AlertDialogs {
    private AlertDialogs() {}

    public static AlertDialog createAndShow(AlertDialog.Builder builder, String expression) {
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, expression);
        dialog.show();
        return dialog;
    }
}
