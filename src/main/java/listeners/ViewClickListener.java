/*
 * Dispatches a click on its kind: only kind 4 acts, dismissing its target dialog; every other kind
 * ignores the click.
 */
package listeners;

import android.view.View;

import app.imagedialog.ImageDetailDialogFragment;

/** Merged click listener. Kind 4: the image dialog's close button dismisses it. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // For kind 4, target must be an ImageDetailDialogFragment, or the cast throws
            // ClassCastException.
            case 4:
                ((ImageDetailDialogFragment) target).dismiss();
                return;
            default:
                return;
        }
    }
}
