package s5;

import android.view.View;

import app.hidden.legacy.ProductFragment;

/** Merged click listener. Kind 2: the PTV product screen's restore button. */
public final class e implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public e(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((ProductFragment) target).getViewModel().restore();
                return;
            default:
                return;
        }
    }
}
