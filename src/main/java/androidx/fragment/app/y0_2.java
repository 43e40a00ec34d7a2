package androidx.fragment.app;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/** The outlined "create, check and show" step of the membership dialogs' builders. */
public final class y0_2 {
    private y0_2() {}

    public static AlertDialog a(AlertDialog.Builder builder, String expression) {
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, expression);
        dialog.show();
        return dialog;
    }
}
