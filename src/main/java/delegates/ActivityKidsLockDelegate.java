package delegates;

import android.app.Activity;

import kr.co.sysavan.moreapps.MoreAppsView;

/** Asks for the parental gate (when showDialog) in activity before a more-apps page action. */
public final class ActivityKidsLockDelegate implements MoreAppsView.BravaRelDelegate {
    public final Activity activity;
    public final boolean showDialog;

    public ActivityKidsLockDelegate(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }
}
