/*
 * Checks the static game utilities under Robolectric: the support mail and web-page intents, the
 * device id, the network-state code and the arithmetic on time strings. The intents have no
 * activity argument, so each is read back from the shadow of whichever activity was last set up.
 * Results are read straight from intents and return values. The default time zone is the only
 * shared state a test changes, and that test puts it back.
 */
package kr.co.sysavan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.TimeZone;

import kr.co.sysavan.sscore.SSUDID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SSGameUtilsTest {
    @Test
    public void csEmailGoesToTheCurrentActivityWithDeviceInfo() {
        // Setting up this activity makes it the one the utilities start intents from; the test
        // later reads the mail and web intents off its shadow.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument becomes the first line of the mail body, and the call returns true
        // once the intent has been started.
        assertTrue(SSGameUtils.sendCSEmail("", "", "Hello", true));
        Intent mail = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"cs@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Bedtime", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the user's text, a blank line, a dashed separator, then one "Key: value"
        // line per app or device field; only the stable prefix and the store line are pinned.
        assertTrue(body, body.startsWith("Hello\n\n--------\nAppName: Bedtime\nVersion: 1.0\n"));
        assertTrue(body, body.contains("\nStore: google\n"));

        // The web page goes through the same current activity, and the URL comes back as the
        // intent's data string.
        SSGameUtils.openWebPage("https://example.com/help");
        assertEquals("https://example.com/help", shadowOf(current).getNextStartedActivity().getDataString());
        // The id is checked with the validator rather than against a fixed value.
        assertTrue(SSUDID.INSTANCE.isValidUdid(SSGameUtils.getUniqueDeviceId()));
    }

    @Test
    public void networkStateCountsMeteredAs3G() {
        // Robolectric's connectivity shadow lets the test choose which network is active.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network is reported as 2.
        assertEquals(2, SSGameUtils.getNetworkState());
        // A mobile network counts as metered and is reported as 3.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(3, SSGameUtils.getNetworkState());
        // With no active network the code is 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(1, SSGameUtils.getNetworkState());
    }

    @Test
    public void timeConversions() {
        // Times use the yyyyMMddHHmmss form; 23:59:59 on 31 December plus 30 s carries across the
        // day, month and year to 00:00:29 on 1 January.
        assertEquals("20240101000029", SSGameUtils.getTimeWithDelta("20231231235959", 30));
        // Text that does not parse gives an empty string rather than an exception.
        assertEquals("", SSGameUtils.getTimeWithDelta("yesterday", 30));
        // Worked: 01:00:30 minus 00:00:00 is 3600 + 30 = 3630 seconds.
        assertEquals(3630, SSGameUtils.getElapsedTimeInSec("20240101000000", "20240101010030"));
        // If either time fails to parse, the elapsed time is 0.
        assertEquals(0, SSGameUtils.getElapsedTimeInSec("20240101000000", "soon"));
        // The conversion formats in the default zone, so the test pins it to UTC and restores the
        // old zone in finally, keeping later tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 86401.5 s is one day plus 1.5 s; the fraction is dropped, giving 1970-01-02
            // 00:00:01.
            assertEquals("19700102000001", SSGameUtils.convertTimeFrom1970Time(86401.5));
        } finally {
            TimeZone.setDefault(zone);
        }
        long now = System.currentTimeMillis() / 1000;
        // One second of slack covers a second boundary falling between the two clock reads.
        assertTrue(Math.abs(SSGameUtils.timeFrom1970() - now) <= 1);
        int ahead = SSGameUtils.getElapsedTimeInSec(SSGameUtils.getLocalTimeWithDelta(0), SSGameUtils.getLocalTimeWithDelta(90));
        // The two local times are read one after the other, so the gap is 90 s, or 91 s if the
        // clock ticks between the calls.
        assertTrue(String.valueOf(ahead), ahead >= 90 && ahead <= 91);
    }
}
