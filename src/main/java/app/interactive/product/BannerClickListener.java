/*
 * One click handler serves two fragments, and kind chooses the branch. Kind 0 opens the current
 * banner of an InteractiveProductFragment's view model through ProductScreenHelpers.openBanner.
 * Any other kind forwards the click of a LegacyProductFragment to its hosting activity. The
 * fragment is cast on each click, so it must match the kind given at construction or a
 * ClassCastException follows.
 */
package app.interactive.product;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kr.co.sysavan.pinkfongid.membership.data.Banner;

import legacy.LegacyProductFragment;

import product.ProductHost;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public BannerClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                InteractiveProductFragment interactiveProductFragment = (InteractiveProductFragment) fragment;
                Intrinsics.checkNotNullParameter(interactiveProductFragment, "this$0");
                Banner banner = interactiveProductFragment.getViewModel().banner.getValue();
                // If banner.getValue() yields null, the click does nothing.
                if (banner != null) {
                    ProductScreenHelpers.openBanner(interactiveProductFragment.requireActivity(), banner);
                    return;
                }
                return;
            default:
                // Any kind other than 0 ends here, for example kind 1.
                LegacyProductFragment legacyProductFragment = (LegacyProductFragment) fragment;
                Intrinsics.checkNotNullParameter(legacyProductFragment, "this$0");
                // The click is dropped when itemFactory reports it is unavailable, and also when
                // the activity does not implement ProductHost.
                if (legacyProductFragment.itemFactory.isAvailable()) {
                    FragmentActivity activity = legacyProductFragment.requireActivity();
                    ProductHost host = null;
                    if (activity instanceof ProductHost) {
                        host = (ProductHost) activity;
                    }
                    if (host != null) {
                        host.onButtonClick();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
