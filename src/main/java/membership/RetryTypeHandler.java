/*
 * Handles a state dialog choice by retrying with a type fixed at construction. Retry calls
 * viewModel.retry(retryType) and every other action is ignored.
 */
package membership;

import kr.co.sysavan.pinkfongid.membership.data.Product;

import kotlin.jvm.functions.Function1;
import app.imagedialog.StateDialogs;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RetryTypeHandler extends Lambda implements Function1 {

    /**
     * Passed unchanged to retry on every Retry action.
     */
    public final int retryType;
    public final MembershipBinder<Product> presenter;

    public RetryTypeHandler(MembershipBinder<Product> membershipBinder, int retryType) {
        super(1);
        this.presenter = membershipBinder;
        this.retryType = retryType;
    }

    @Override
    public final Object invoke(Object obj) {
        StateDialogs.StateDialogAction it = (StateDialogs.StateDialogAction) obj;

        switch (it) {
            // Falls through into default after retrying, so Unit is returned for every action.
            case Retry:
                presenter.viewModel.retry(retryType);
            default:
                return Unit.INSTANCE;
        }
    }
}
