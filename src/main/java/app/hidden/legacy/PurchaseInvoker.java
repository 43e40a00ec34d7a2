/*
 * Forwards a captured PurchaseRequest to the fragment's view model purchase call when invoked and
 * returns Unit. The view model is looked up only at invoke time, so the fragment must still be
 * attached then.
 */
package app.hidden.legacy;

import kotlin.Unit;

import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PurchaseInvoker extends Lambda implements Function0 {
    public final PurchaseRequest request;
    public final ProductFragment fragment;

    @Override
    public final Object invoke() {
        int defaultValue = ProductFragment.DEFAULT_VALUE;
        fragment.getViewModel().purchase(request);
        return Unit.INSTANCE;
    }

    public PurchaseInvoker(ProductFragment productFragment, PurchaseRequest purchaseRequest) {
        super(0);
        this.fragment = productFragment;
        this.request = purchaseRequest;
    }
}
