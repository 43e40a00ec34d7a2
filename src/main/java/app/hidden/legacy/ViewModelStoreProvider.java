package app.hidden.legacy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ta.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore. requireActivity() throws IllegalStateException when
 * the fragment is not attached.
 */
public final class ViewModelStoreProvider extends Lambda implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object g() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
