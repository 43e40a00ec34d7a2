/*
 * Handles two click kinds on product screens. Kind 6 finishes the interactive product fragment's
 * activity. Kind 8 opens the PTV fragment's header banner through ProductScreenHelpers.openBanner.
 */
package app.interactive.product;

import android.view.View;

/** Merged click listener. Kind 6: the interactive product screen's back button closes it. */
public final class CloseOrBannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseOrBannerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((InteractiveProductFragment) target).requireActivity().finish();
                return;
            case 8: {
                app.hidden.legacy.ProductFragment fragment = (app.hidden.legacy.ProductFragment) target;
                // The header is read at click time. A null or non-navigation banner, or one
                // without detail images, opens nothing.
                ProductScreenHelpers.openBanner(fragment.requireActivity(), fragment.getViewModel().purchaseRequest.getValue());
                return;
            }
            default:
                return;
        }
    }
}
