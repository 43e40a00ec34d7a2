/*
 * A no-argument function that asks the binder's view model to purchase the stored request and
 * returns Unit. PurchaseResultHandler hands it to the dialog when no ProductFragment is shown.
 */
package membership;

import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PurchaseAction extends Lambda implements Function0 {
    public final PurchaseRequest request;
    public final MembershipBinder<Product> presenter;

    public PurchaseAction(MembershipBinder<Product> membershipBinder,
                          PurchaseRequest purchaseRequest) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.presenter = membershipBinder;
        this.request = purchaseRequest;
    }

    @Override
    public final Object invoke() {
        presenter.viewModel.purchase(request);
        return Unit.INSTANCE;
    }
}
