package ui;

import android.view.View;

import app.util.SafeClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.LongRef;

import kotlin.Unit;

/**
 * View helpers. setOnSafeClickListener lets at most one click a second through to the action.
 */
public final class ViewHelpers {

    public static void setOnSafeClickListener(View view, ClickLambda onClick) {
        view.setOnClickListener(new SafeClickListener(new LongRef(), onClick, view));
    }

    /** The action a safe click runs, given the clicked view. */
    public interface ClickLambda extends Function1<View, Unit> {}
}
