/*
 * Handles a state dialog choice. Retry calls viewModel.retry(1) and any other action is ignored;
 * Unit is returned either way. RetryTypeHandler does the same with a retry type chosen at
 * construction.
 */
package membership;

import kr.co.sysavan.pinkfongid.membership.data.Product;

import kotlin.jvm.functions.Function1;
import app.imagedialog.StateDialogs;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RetryHandler extends Lambda implements Function1 {

    public final MembershipBinder<Product> presenter;

    public RetryHandler(MembershipBinder<Product> membershipBinder) {
        super(1);
        this.presenter = membershipBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        StateDialogs.StateDialogAction it = (StateDialogs.StateDialogAction) obj;
        if (it == StateDialogs.StateDialogAction.Retry) {
            MembershipBinder presenter = this.presenter;
            presenter.viewModel.retry(1);
        }
        return Unit.INSTANCE;
    }
}
