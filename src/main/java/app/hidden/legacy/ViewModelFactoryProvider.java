package app.hidden.legacy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ta.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's default ViewModelProvider.Factory. requireActivity() throws
 * IllegalStateException if called while the fragment is unattached.
 */
public final class ViewModelFactoryProvider extends Lambda implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object g() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
