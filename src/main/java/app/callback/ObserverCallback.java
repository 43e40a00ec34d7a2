/*
 * Shows or hides the product activity's progress bar as the observed load state changes. Only kind
 * 15 acts; any other kind ignores the value.
 */
package app.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;

/** Merged observer. Kind 15: the product activity's progress shows while its page loads. */
public final class ObserverCallback implements Observer {
    public final int kind;
    public final Object target;

    public ObserverCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 15: {
                ProductActivity activity = (ProductActivity) target;
                // Only State.Loading makes the bar visible. Success, any error state or null hides
                // it with GONE, so it takes no layout space.
                activity.progressBar.setVisibility(value == State.Loading ? View.VISIBLE : View.GONE);
                return;
            }
            default:
                return;
        }
    }
}
