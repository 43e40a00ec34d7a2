/*
 * Checks SSGameAppLaunch against Robolectric's package manager. installApp opens a market details
 * page with a UTM referrer. runApp starts the other game through its URL scheme when an activity
 * handles it, and otherwise through its launcher activity. isInstalled and getProperPkgName look
 * the game up by package or by scheme. installOther registers com.other.game with a launcher
 * filter and, when asked, a VIEW filter for the othergame scheme. nextStarted reads the next
 * started intent.
 */
package kr.co.sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import kr.co.sysavan.ssgamelib.SharedGLQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SSGameAppLaunchTest {
    private static final String OTHER = "com.other.game";

    private Application app;
    private ShadowPackageManager packages;
    private Activity current;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        current = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The activity is added only once, but the filters are added on every call, so a second call
     * can add the scheme filter to the same activity.
     */
    private void installOther(boolean handlesScheme) throws Exception {
        ComponentName main = new ComponentName(OTHER, OTHER + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        if (handlesScheme) {
            IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
            scheme.addCategory(Intent.CATEGORY_DEFAULT);
            scheme.addDataScheme("othergame");
            packages.addIntentFilterForActivity(main, scheme);
        }
    }

    private Intent nextStarted() {
        SharedGLQueue.INSTANCE.execute(() -> null);
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // intent or null.
        return shadowOf(current).getNextStartedActivity();
    }

    @Test
    public void installAppOpensTheMarketPageWithUtmReferrer() {
        assertTrue(SSGameAppLaunch.installApp("google", OTHER, "game", "banner"));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // With store "google" the URI uses the market scheme, and the referrer
        // utm_medium=game&utm_campaign=banner is URL-encoded into it.
        assertEquals("market://details?id=com.other.game&referrer=utm_medium%3Dgame%26utm_campaign%3Dbanner",
                intent.getDataString());
    }

    @Test
    public void runAppUsesTheSchemeThenFallsBackToThePackage() throws Exception {
        installOther(false);
        assertTrue(SSGameAppLaunch.runApp(OTHER, "othergame://open"));
        // With no scheme filter registered, runApp still succeeds by starting the launcher
        // activity Main.
        assertEquals(OTHER + ".Main", nextStarted().getComponent().getClassName());

        installOther(true);
        SSGameAppLaunch.runApp(OTHER, "othergame://open");
        // Once the scheme filter exists, the started intent carries the scheme URI itself.
        assertEquals(Uri.parse("othergame://open"), nextStarted().getData());
    }

    @Test
    public void installedChecksAndProperPackageName() throws Exception {
        // Nothing is installed, so both lookups fail and getProperPkgName returns an empty string.
        assertFalse(SSGameAppLaunch.isInstalled(OTHER, "othergame://open"));
        assertEquals("", SSGameAppLaunch.getProperPkgName("com.other.lite", "othergame://open"));
        installOther(true);
        // The scheme alone is enough once an activity handles it.
        assertTrue(SSGameAppLaunch.isInstalled("", "othergame://open"));
        // The package that handles the scheme is returned instead of the lite package name passed
        // in.
        assertEquals(OTHER, SSGameAppLaunch.getProperPkgName("com.other.lite", "othergame://open"));
    }
}
