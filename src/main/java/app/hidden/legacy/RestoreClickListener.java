/*
 * Sends a click on the PTV product fragment's restore button to its view model's restore, which
 * runs on the view model scope. Any kind other than 2 ignores the click.
 */
package app.hidden.legacy;

import android.view.View;

/** Merged click listener. Kind 2: the PTV product screen's restore button. */
public final class RestoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RestoreClickListener(int kind, Object target) {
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
