package callback;

import android.app.Activity;
import android.content.Intent;

import app.moreapps.BundleHolder;

import kr.co.sysavan.moreapps.MoreAppsView;

/**
 * MoreAppsActivity's close handler (kind 13): closing the view finishes the activity, with the page's
 * next action (if it gave one) as its result.
 */
public final class TaggedCallback implements MoreAppsView.CloseHandler {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClose(MoreAppsView moreAppsView, BundleHolder bundleHolder) {
        if (bundleHolder != null) {
            ((Activity) target).setResult(Activity.RESULT_OK, new Intent().putExtras(bundleHolder.bundle));
        }
        ((Activity) target).finish();
    }
}
