/*
 * Checks two ways of opening a web page. Launched with a url extra, CustomTabWebActivity passes
 * that url to an ACTION_VIEW intent and finishes itself. CustomTabLauncher.openUrl first shows an
 * arithmetic parental gate and starts the viewer only once the gate is answered. Robolectric
 * records started intents instead of launching them, so the tests read them back from the
 * activity's shadow.
 */
package kr.co.sysavan.pinkfongid.membership.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kr.co.sysavan.ssgamelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** CustomTabWebActivity opens its url and finishes; openUrl asks the parental gate first. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabWebActivityTest {
    /**
     * The url is only compared against the recorded intents.
     */
    private static final String URL = "http://localhost:8089/terms/app.html";

    @Test
    public void opensItsUrlAndFinishes() {
        Intent intent = new Intent().putExtra("url", URL);
        Activity activity = Robolectric.buildActivity(CustomTabWebActivity.class, intent).setup().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openUrlPassesTheParentalGateFirst() {
        // A plain AppCompatActivity hosts the call, so any started activity or dialog comes from
        // openUrl alone.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomTabWebActivity.CustomTabLauncher.openUrl(activity, URL);
        ShadowLooper.idleMainLooper();
        // Peek rather than take: nothing may have been started before the gate is answered.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        Dialog gate = ShadowDialog.getLatestDialog();
        // The gate's two operands are summed to pick the digit button, e.g. 3 and 4 give a click
        // on digit_7, so the sum must be a single digit for the index to hold.
        int sum = Integer.parseInt(((TextView) gate.findViewById(R.id.operand_left)).getText().toString())
                + Integer.parseInt(((TextView) gate.findViewById(R.id.operand_right)).getText().toString());
        int[] digits = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};
        gate.findViewById(digits[sum]).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
