package listeners;

import android.view.View;

import bravarel.dialog.BravaRelDialog;

/** Close-icon click; kind 1 cancels the parental gate, so its onCancel runs. */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        ((BravaRelDialog) target).cancel();
    }
}
