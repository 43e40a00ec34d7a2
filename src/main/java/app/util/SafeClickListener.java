/*
 * Throttles clicks on a view. Each click is checked against a shared last-click time and is
 * forwarded to the onClick function with the view only if more than a second has passed.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import ui.ViewHelpers;

public final class SafeClickListener implements View.OnClickListener {
    /**
     * A mutable holder, so listeners given the same LongRef share one throttle window.
     */
    public final LongRef lastClickTime;
    public final Function1 onClick;
    public final View view;

    public SafeClickListener(LongRef lastClickTime, ViewHelpers.ClickLambda onClick, View view) {
        this.lastClickTime = lastClickTime;
        this.onClick = onClick;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        LongRef lastClick = this.lastClickTime;
        Intrinsics.checkNotNullParameter(lastClick, "$lastClickTime");
        Function1 action = this.onClick;
        Intrinsics.checkNotNullParameter(action, "$onClick");
        View target = this.view;
        Intrinsics.checkNotNullParameter(target, "$this_setOnSafeClickListener");
        // Ignore clicks that come within a second of the last accepted one.
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: after a click accepted at 5000 ms, clicks at 5900 or 6000 are
        // dropped and one at 6001 runs. Rejected clicks do not move the timestamp.
        if (currentTimeMillis - lastClick.element > 1000L) {
            lastClick.element = currentTimeMillis;
            action.invoke(target);
        }
    }
}
