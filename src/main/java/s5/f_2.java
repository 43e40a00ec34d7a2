package s5;

import android.view.View;

import app.interactive.product.InteractiveProductFragment;

/** Merged click listener. Kind 6: the interactive product screen's back button closes it. */
public final class f_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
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
                kd.d_2.m(fragment.requireActivity(), fragment.getViewModel().purchaseRequest.getValue());
                return;
            }
            default:
                return;
        }
    }
}
