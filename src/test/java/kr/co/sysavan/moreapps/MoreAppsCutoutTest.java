package kr.co.sysavan.moreapps;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import kr.co.sysavan.ssgamelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsCutoutTest {
    @Test
    public void aCutoutBelowTheTopOfTheScreenLeavesNoLeftPadding() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        View toolbar = activity.findViewById(R.id.toolbarLayout);
        toolbar.setPadding(5, 0, 0, 0);
        // The screen is 470 pixels high; only cutouts reaching into its top 15% count.
        DisplayCutout cutout = new DisplayCutout(Insets.of(90, 0, 0, 0), new Rect(0, 300, 90, 360), null, null, null);
        toolbar.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertEquals(0, toolbar.getPaddingLeft());
    }
}
