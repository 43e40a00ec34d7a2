/*
 * Click listener that opens a fixed URL through CustomTabWebActivity's launcher, using the context
 * of the view it was built with rather than the clicked view.
 */
package app.membership.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kr.co.sysavan.pinkfongid.membership.ui.CustomTabWebActivity;

public final class UrlClickListener implements View.OnClickListener {
    public final String url;
    public final View sourceView;

    public UrlClickListener(View sourceView, String url) {
        this.url = url;
        this.sourceView = sourceView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String url = this.url;
        View sourceView = this.sourceView;
        Context context = sourceView.getContext();
        // When sourceView's context is not an Activity, for example a wrapped context, null is
        // passed in place of the activity.
        CustomTabWebActivity.CustomTabLauncher.openUrl(context instanceof Activity ? (Activity) context : null, url);
    }
}
