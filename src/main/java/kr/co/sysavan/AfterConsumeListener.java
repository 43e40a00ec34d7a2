/*
 * Adapts a Runnable into a StoreManager consume callback: when consumption completes, the runnable
 * runs whatever the success flag or item lists hold, and the callback then returns true.
 */
package kr.co.sysavan;

import java.util.Collection;

import billing.StoreManager;

import kotlin.jvm.internal.Intrinsics;

public final class AfterConsumeListener implements StoreManager.ConsumeListener {
    final Runnable afterRun;
    public AfterConsumeListener(final Runnable afterRun) {
        this.afterRun = afterRun;
    }

    @Override
    public boolean onCompleteConsumeItem(final boolean success, final Collection<Object> consumedItems, final Collection<Object> input) {
        Intrinsics.checkNotNullParameter(consumedItems, "consumedItems");
        Intrinsics.checkNotNullParameter(input, "input");
        this.afterRun.run();
        return true;
    }
}
