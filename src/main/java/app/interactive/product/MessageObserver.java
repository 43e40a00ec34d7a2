/*
 * Shows an observed string as a message on a product fragment. Kind 16 serves the interactive
 * fragment and kind 17 the PTV fragment; any other kind ignores the value.
 */
package app.interactive.product;

import androidx.lifecycle.Observer;

import util.ContextUtils;

/** Merged observer. Kind 16: the interactive product screen's events show as messages. */
public final class MessageObserver implements Observer {
    public final int kind;
    public final Object target;

    public MessageObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 16: {
                InteractiveProductFragment fragment = (InteractiveProductFragment) target;
                // A null value, or a fragment no longer attached to a context, shows nothing, so
                // an event arriving after detach is dropped.
                if (value != null && fragment.getContext() != null) {
                    ContextUtils.showMessage(fragment.getContext(), (String) value);
                }
                return;
            }
            case 17: {
                app.hidden.legacy.ProductFragment fragment = (app.hidden.legacy.ProductFragment) target;
                // The same guard applies to the PTV fragment.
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
