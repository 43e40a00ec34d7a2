/*
 * Listens for back-stack changes on the fragment manager it was built with. When a fragment tagged
 * "product_fragment" is an InteractiveProductFragment, it has the activity's ProductViewModel
 * reload the page. The reload is a RefreshPageCoroutine launched in that view model's scope, so
 * its life follows the view model rather than this listener.
 */
package app.interactive.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final ProductActivity activity;

    public BackStackListener(FragmentManager fragmentManager, ProductActivity productActivity) {
        this.fragmentManager = fragmentManager;
        this.activity = productActivity;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "$this_with");
        ProductActivity productActivity = this.activity;
        Intrinsics.checkNotNullParameter(productActivity, "this$0");
        // The lookup is by tag, not by position in the stack, and a fragment of another type under
        // that tag is ignored.
        Fragment fragment = fragmentManager.findFragmentByTag("product_fragment");
        // Reload the page when the product list is back on top.
        if (fragment != null && fragment instanceof InteractiveProductFragment) {
            ProductViewModel viewModel = (ProductViewModel) productActivity.viewModel.getValue();
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshPageCoroutine(viewModel, null));
        }
    }
}
