package s5;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.interactive.product.InteractiveProductFragment;

import product.ProductHost;

/** Merged click listener. Kind 3: the hidden area of the interactive product screen opens the hidden fragment. */
public final class p_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                FragmentActivity activity = ((InteractiveProductFragment) target).requireActivity();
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
