/*
 * Handles two click kinds. Kind 3 calls restore on the interactive fragment's view model, and kind
 * 4 finishes the PTV product fragment's activity. Any other kind does nothing.
 */
package app.interactive.product;

import android.view.View;

/** Merged click listener. Kind 3: the interactive product screen's restore button. */
public final class RestoreOrCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RestoreOrCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((InteractiveProductFragment) target).getViewModel().restore();
                return;
            case 4:
                ((app.hidden.legacy.ProductFragment) target).requireActivity().finish();
                return;
            default:
                return;
        }
    }
}
