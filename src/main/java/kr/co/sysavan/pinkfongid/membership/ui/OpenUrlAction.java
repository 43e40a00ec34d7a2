/*
 * A no-argument function object that CustomTabLauncher.openUrl hands to BravaRelDialog. When
 * invoked, it opens the stored URL through launchCustomTab. If no activity was stored, it uses
 * ActivityHolder's current activity, and it does nothing when that is also missing. It always
 * returns Unit and discards the success or failure value from launchCustomTab.
 */
package kr.co.sysavan.pinkfongid.membership.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.sysavan.sscore.ActivityHolder;

/**
 * Opens the URL in a Custom Tab, using the current activity when none was given.
 */
public final class OpenUrlAction extends Lambda implements Function0 {
    public final String url;
    public final Activity activity;

    public OpenUrlAction(Activity activity, String url) {
        super(0);
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String url = this.url;
        Activity context = this.activity;
        if (context == null) {
            context = ActivityHolder.getCurrentActivity();
            if (context == null) {
                return Unit.INSTANCE;
            }

            CustomTabWebActivity.CustomTabLauncher.launchCustomTab(context, url);
        } else {
            CustomTabWebActivity.CustomTabLauncher.launchCustomTab(context, url);
        }

        return Unit.INSTANCE;
    }
}
