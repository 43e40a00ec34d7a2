/*
 * Starts a fresh product load whenever the fragment manager's back stack changes and the fragment
 * tagged "product_fragment" is a ProductFragment. The manager and activity are fixed at
 * construction. The fragment is looked up again on every change rather than cached, so the
 * listener follows whatever the manager holds at that moment.
 */
package app.hidden.legacy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final ProductActivity activity;

    @Override
    public final void onBackStackChanged() {
        int tag = ProductActivity.DEFAULT_VALUE;
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "$this_with");
        ProductActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Runs on every back stack change, pushes and pops alike; if the tag is absent or holds
        // another fragment type, nothing is launched.
        Fragment fragment = fragmentManager.findFragmentByTag("product_fragment");
        // Relaunch the view model's load while the product fragment is present
        if (fragment != null && fragment instanceof ProductFragment) {
            ProductViewModel viewModel = (ProductViewModel) activity.viewModelLazy.getValue();
            viewModel.getClass();
            // The load runs in the view model's own scope, so it is cancelled when that view model
            // is cleared, not when this listener is removed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductsCoroutine(viewModel, null));
        }
    }

    public BackStackListener(FragmentManager fragmentManager, ProductActivity activity) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }
}
