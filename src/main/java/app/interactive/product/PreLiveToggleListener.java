/*
 * Switch handler that stores the new pre-live flag and shows a short message with its state. Type
 * 0 means a DebugFragment using ProductViewModel, and any other type a LegacyListFragment using
 * the legacy view model. Both branches write the checked state to the view model's preLive and
 * then show "pre live : ON" or "pre live : OFF".
 */
package app.interactive.product;


import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.hidden.legacy.LegacyListFragment;

import kotlin.jvm.internal.Intrinsics;
import util.ContextUtils;

public final class PreLiveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Fragment fragment;

    public PreLiveToggleListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str;
        String str2 = "ON";
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                DebugFragment debugFragment = (DebugFragment) fragment;
                int i = DebugFragment.defaultCode;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                debugFragment.getViewModel().preLive.set(z);
                // getContext() can be null once the fragment is detached. In that case the flag is
                // still set but no message appears, unlike the other branch, which calls
                // requireContext() and throws.
                Context context = debugFragment.getContext();
                if (context != null) {
                    if (!z) {
                        str2 = "OFF";
                    }
                    ContextUtils.showMessage(context, "pre live : ".concat(str2));
                    return;
                }
                return;
            default:
                LegacyListFragment legacyListFragment = (LegacyListFragment) fragment;
                Intrinsics.checkNotNullParameter(legacyListFragment, "this$0");
                app.hidden.legacy.ProductViewModel legacyViewModel = (app.hidden.legacy.ProductViewModel) legacyListFragment.viewModelLazy.getValue();
                legacyViewModel.preLive.set(z);
                Context requiredContext = legacyListFragment.requireContext();
                if (z) {
                    str = "ON";
                } else {
                    str = "OFF";
                }
                ContextUtils.showMessage(requiredContext, "pre live : ".concat(str));
                return;
        }
    }
}
