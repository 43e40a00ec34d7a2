/*
 * Shows a MoreAppsView as the whole screen and picks its start page from string resources, using
 * the test page when the intent's EXTRA_TEST_MODE flag is true; it then sets the view's delegate
 * and close handler.
 */
package kr.co.sysavan.moreapps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import callback.TaggedCallback;

public final class MoreAppsActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MoreAppsView moreAppsView = new MoreAppsView(this);
        setContentView(moreAppsView);
        // The view loads startUrl only when it is attached to the window, which happens after
        // onCreate returns, so setting it after setContentView, and replacing it below, still
        // takes effect.
        moreAppsView.setStartUrl(getString(kr.co.sysavan.ssgamelib.R.string.moreapps_start_url));
        // In the maker's test mode the page comes from the test address.
        if (getIntent().getBooleanExtra(moreapps.MoreAppsHandler.EXTRA_TEST_MODE, false)) {
            moreAppsView.setStartUrl(getString(kr.co.sysavan.ssgamelib.R.string.moreapps_test_url));
        }
        // The kids-lock delegate gets this activity and true; the shown view code only stores it.
        moreAppsView.setShowBravaRelDelegate(new delegates.ActivityKidsLockDelegate(this, true));

        moreAppsView.setOnCloseMoreAppsHandler(new TaggedCallback(13, this));
    }
}
