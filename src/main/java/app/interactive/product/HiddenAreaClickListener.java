/*
 * Forwards a click on the interactive product fragment's hidden area to the hosting activity. Only
 * kind 3 acts.
 */
package app.interactive.product;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import product.ProductHost;

/** Merged click listener. Kind 3: the hidden area of the interactive product screen opens the hidden fragment. */
public final class HiddenAreaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HiddenAreaClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                FragmentActivity activity = ((InteractiveProductFragment) target).requireActivity();
                // If the host is not a ProductHost, the click is dropped rather than cast.
                // requireActivity throws if the fragment is no longer attached.
                if (activity instanceof ProductHost) {
                    ((ProductHost) activity).onButtonClick();
                }
                return;
            }
            default:
                return;
        }
    }
}
