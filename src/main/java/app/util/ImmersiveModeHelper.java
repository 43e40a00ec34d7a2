/*
 * Shows a dialog whose system bars match the activity's. The dialog window is made unfocusable and
 * given the activity's system bar behavior and hidden bars, or its system UI visibility flags on
 * older releases. It is then shown through the supplied action and only afterwards made focusable
 * again. ShowDialogAction supplies that action for an AlertDialog.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;


import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlincore.Result;
import kotlin.Unit;

import kr.co.sysavan.sscore.SSCore;

public final class ImmersiveModeHelper {
    public static final void applyImmersiveMode(AppCompatDialog dialog, Activity activity, Function0<Unit> showAction) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        Intrinsics.checkNotNullParameter(showAction, "showAction");
        Window window = dialog.getWindow();
        if (window != null) {
            // The flag is set before showing so the dialog window does not take focus while it
            // appears. It is cleared again after showAction runs.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            // On Android 11 and later, create() builds the dialog's window before it is shown, so
            // its insets controller can be set up first.
            dialog.create();
        }
        Window window2 = dialog.getWindow();
        Object result = null;
        Window activityWindow;
        if (activity != null) {
            activityWindow = activity.getWindow();
        } else {
            activityWindow = null;
        }
        // If the dialog has no window or no activity was given, the bars are left alone, but the
        // dialog is still shown.
        if (!(window2 == null || activityWindow == null)) {
            if (sdkInt >= Build.VERSION_CODES.R) {
                try {
                    WindowInsetsController insetsController = window2.getInsetsController();
                    WindowInsetsController insetsController2 = activityWindow.getInsetsController();
                    if (!(insetsController == null || insetsController2 == null)) {
                        insetsController.setSystemBarsBehavior(insetsController2.getSystemBarsBehavior());
                    }
                    WindowInsets rootWindowInsets = activityWindow.getDecorView().getRootWindowInsets();
                    if (rootWindowInsets != null) {
                        // Only bar types that are not visible in the activity are collected. For
                        // example, with the status bar hidden and the navigation bar shown, only
                        // statusBars() is hidden on the dialog.
                        Iterable insetTypes = CollectionsKt.listOf(new Integer[]{Integer.valueOf(WindowInsets.Type.statusBars()), Integer.valueOf(WindowInsets.Type.navigationBars()), Integer.valueOf(WindowInsets.Type.captionBar())});
                        Collection arrayList = new ArrayList();
                        for (Object next : insetTypes) {
                            if (!rootWindowInsets.isVisible(((Number) next).intValue())) {
                                arrayList.add(next);
                            }
                        }
                        for (Number hiddenType : (ArrayList<Number>) arrayList) {
                            int typeMask = hiddenType.intValue();
                            WindowInsetsController insetsController3 = window2.getInsetsController();
                            if (insetsController3 != null) {
                                insetsController3.hide(typeMask);
                            }
                        }
                        result = Unit.INSTANCE;
                    }
                } catch (Throwable th) {
                    result = Result.createFailure(th);
                }
                // result stays null when the activity has no root insets, so nothing is logged. A
                // thrown error is logged, and the dialog is still shown.
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    SSCore.logger.getValue().error("", error);
                }
            } else {
                // Before Android 11, the activity's legacy system UI visibility flags are copied
                // as a whole.
                window2.getDecorView().setSystemUiVisibility(activityWindow.getDecorView().getSystemUiVisibility());
            }
        }
        showAction.invoke();
        Window window4 = dialog.getWindow();
        if (window4 != null) {
            window4.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public static void applyImmersiveModeToDialog(AlertDialog alertDialog, Activity activity) {
        // Passes ShowDialogAction so that show() runs between setting and clearing the unfocusable
        // flag.
        applyImmersiveMode(alertDialog, activity, new ShowDialogAction(alertDialog));
    }
}
