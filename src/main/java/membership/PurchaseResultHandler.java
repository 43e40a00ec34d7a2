/*
 * Turns the user's choice from a purchase dialog into an action on the binder. For one result
 * kind, it builds a market-specific PurchaseRequest and shows a dialog that carries the purchase
 * action. For the other kind, it selects the product in the view model. A missing product or an
 * unsupported market ends with an error message instead, and the result is Unit on every path.
 */
package membership;

import android.content.Context;

import kr.co.sysavan.pinkfongid.membership.data.Market;
import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;
import kr.co.sysavan.ssgamelib.R;

import kotlin.jvm.functions.Function1;
import app.hidden.legacy.ProductFragment;
import app.hidden.legacy.PurchaseInvoker;
import app.imagedialog.PurchaseDialogs;
import config.DebugConfig;
import enums.EnumOrdinals;
import bravarel.dialog.BravaRelDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import util.ContextUtils;

public final class PurchaseResultHandler extends Lambda implements Function1 {

    public final MembershipBinder<Product> presenter;

    public PurchaseResultHandler(MembershipBinder<Product> membershipBinder) {
        super(1);
        this.presenter = membershipBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseDialogs.PurchaseResult data = (PurchaseDialogs.PurchaseResult) obj;
        // The case is picked by the ordinal EnumOrdinals gives for caseType. Any value other than
        // 1 or 2 just returns Unit.
        switch (EnumOrdinals.ordinalOf(data.caseType)) {
            case 1: {
                Product product = data.product;
                MembershipBinder presenter = this.presenter;
                // A null product stops here. Debug builds show a fixed English text; others show
                // the localized unknown-error string.
                if (product == null) {
                    Context context = this.presenter.activity;
                    String message = DebugConfig.enabled ? "Product Null When Purchase" : ContextUtils.getString(context, R.string.membership_unknown_error);
                    ContextUtils.showMessage(context, message);
                    return Unit.INSTANCE;
                }
                Context context = presenter.activity;
                Market.Companion.getClass();
                PurchaseRequest request = null;
                // Only the GOOGLE_PLAY and AMAZON markets produce a request. Any other market, or
                // a null from either factory, leaves request null.
                switch (Market.getCurrent()) {
                    case GOOGLE_PLAY:
                        PurchaseRequest.Google.Companion.getClass();
                        request = PurchaseRequest.Google.Companion.create(context, product);
                        break;
                    case AMAZON:
                        PurchaseRequest.Amazon.Companion.getClass();
                        request = PurchaseRequest.Amazon.Companion.create(product);
                        break;
                }
                if (request == null) {
                    ContextUtils.showMessageRes(context, R.string.membership_unknown_error);
                    return Unit.INSTANCE;
                }
                // If the fragment tagged product_fragment is a ProductFragment, PurchaseInvoker
                // runs the request with it. Otherwise, including when no such fragment exists,
                // PurchaseAction sends it straight to the view model.
                androidx.fragment.app.Fragment shown = presenter.activity.getSupportFragmentManager().findFragmentByTag("product_fragment");
                kotlin.jvm.functions.Function0 action = shown instanceof ProductFragment ? new PurchaseInvoker((ProductFragment) shown, request) : new PurchaseAction(presenter, request);
                // The purchase is wrapped in a BravaRelDialog, so it runs through that dialog
                // rather than right away.
                BravaRelDialog dialog = new BravaRelDialog(presenter.activity, action, null);
                dialog.show();
                return Unit.INSTANCE;
            }
            // Selects the product without purchasing it. This case has no break, so it falls into
            // default, which returns Unit.
            case 2: {
                Product product = data.product;
                MembershipBinder presenter = this.presenter;

                if (product != null) {
                    presenter.viewModel.selectProduct(product);
                } else {
                    Context context = this.presenter.activity;
                    String message = DebugConfig.enabled ? "Product Null When Purchase" : ContextUtils.getString(context, R.string.membership_unknown_error);
                    ContextUtils.showMessage(context, message);
                }
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
