package s5;

import android.view.View;

import app.interactive.product.InteractiveProductFragment;

/** Merged click listener. Kind 3: the interactive product screen's restore button. */
public final class h_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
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
