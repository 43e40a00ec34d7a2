package app.callback;

import androidx.lifecycle.Observer;

import app.interactive.product.InteractiveProductFragment;

import util.ContextUtils;

/** Merged observer. Kind 16: the interactive product screen's events show as messages. */
public final class d0_2 implements Observer {
    public final int kind;
    public final Object target;

    public d0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 16: {
                InteractiveProductFragment fragment = (InteractiveProductFragment) target;
                if (value != null && fragment.getContext() != null) {
                    ContextUtils.showMessage(fragment.getContext(), (String) value);
                }
                return;
            }
            case 17: {
                app.hidden.legacy.ProductFragment fragment = (app.hidden.legacy.ProductFragment) target;
                if (value != null && fragment.getContext() != null) {
                    ContextUtils.showMessage(fragment.getContext(), (String) value);
                }
                return;
            }
            default:
                return;
        }
    }
}
