/*
 * Acts by its kind: for kind 7 the target is a MembershipBinder, and each PurchaseOutcome it
 * observes is shown as a message over the binder's activity; any other kind ignores the value.
 */
package app.result;

import androidx.lifecycle.Observer;

import membership.MembershipBinder;
import util.ContextUtils;
import viewmodel.PurchaseOutcome;

/** Merged observer. Kind 7: how a purchase ended shows as its message. */
public final class ResultAdapter implements Observer {
    public final int kind;
    public final Object target;

    public ResultAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                MembershipBinder binder = (MembershipBinder) target;
                // A value that is not a PurchaseOutcome throws ClassCastException here.
                ContextUtils.showMessageRes(binder.activity, ((PurchaseOutcome) value).messageRes);
                return;
            }
            default:
                return;
        }
    }
}
