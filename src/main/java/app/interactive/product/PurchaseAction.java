package app.interactive.product;

import kotlin.Unit;

import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Deferred purchase: it holds the request and hands it to the fragment's view model only when invoke()
 * is invoked, not at construction.
 */
public final class PurchaseAction extends Lambda implements Function0 {
    public final InteractiveProductFragment fragment;
    public final PurchaseRequest request;

    public PurchaseAction(InteractiveProductFragment interactiveProductFragment, PurchaseRequest purchaseRequest) {
        super(0);
        this.fragment = interactiveProductFragment;
        this.request = purchaseRequest;
    }

    @Override
    public final Object invoke() {
        int i = InteractiveProductFragment.defaultCode;
        this.fragment.getViewModel().purchase(this.request);
        return Unit.INSTANCE;
    }
}
