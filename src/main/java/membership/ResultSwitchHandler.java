/*
 * Reacts to a product dialog action. Only ordinal 1 acts: it starts login through the view model
 * with request code 257, which AuthViewModelHandler answers on success by refreshing.
 */
package membership;

import kr.co.sysavan.pinkfongid.membership.data.Product;

import kotlin.jvm.functions.Function1;
import app.imagedialog.ProductDialogs;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResultSwitchHandler extends Lambda implements Function1 {

    public final MembershipBinder<Product> presenter;

    public ResultSwitchHandler(MembershipBinder<Product> membershipBinder) {
        super(1);
        this.presenter = membershipBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductDialogs.ProductDialogAction it = (ProductDialogs.ProductDialogAction) obj;
        switch (it.ordinal()) {
            // Case 1 falls through into default, so it also returns Unit; every other ordinal does
            // nothing.
            case 1: {
                MembershipBinder presenter = this.presenter;
                presenter.viewModel.startLogin(presenter.activity, 257);
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
