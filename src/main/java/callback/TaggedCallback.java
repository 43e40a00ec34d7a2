package callback;

import android.app.Activity;

import app.moreapps.BundleHolder;

import kr.co.sysavan.moreapps.MoreAppsView;

/** MoreAppsActivity's close handler (kind 13): closing the view finishes the activity. */
public final class TaggedCallback implements MoreAppsView.CloseHandler {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClose(MoreAppsView moreAppsView, BundleHolder bundleHolder) {
        ((Activity) target).finish();
    }
}
