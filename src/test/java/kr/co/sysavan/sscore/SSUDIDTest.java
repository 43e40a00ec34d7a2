/*
 * Tests how the UDID is obtained and shared. A fresh one must be valid, written to a file under
 * the app's files directory and published through the inter-process data provider, and a later
 * read reuses it. When the file holds an invalid value, another app registered with a provider
 * under the SSIPDP action supplies the UDID, which is then written over the file. A third test
 * reads shared keys through both apps' providers. Each test starts with the cached UDID blanked
 * and the other app's values emptied, so earlier tests don't leak into it.
 */
package kr.co.sysavan.sscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.FileUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SSUDIDTest {
    /** Another of the maker's apps, serving its key/value data. */
    public static class OtherAppProvider extends ContentProvider {
        /**
         * Static, so it is shared by the provider and the test: values put here after the provider
         * is created are seen by later queries, and setUp clears them.
         */
        static final Map<String, String> values = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Takes the key from the URI's last path segment and answers a one-row key/value cursor.
         * When the key is unknown it returns an empty cursor with the same columns. Projection,
         * selection and sort order are ignored.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            String key = uri.getLastPathSegment();
            if (values.containsKey(key)) cursor.addRow(new Object[] {key, values.get(key)});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private File file;

    @Before
    public void setUp() {
        // Blanks the cached UDID so that each test's first read goes through the file and
        // providers again.
        SSUDID.INSTANCE.setUdid("");
        OtherAppProvider.values.clear();
        // The UDID file the tests check and overwrite; its path is relative to the app's files
        // directory.
        file = new File(app.getFilesDir(), "sysavan/.common/sspatcheruid");
    }

    /**
     * Registers a second package whose provider answers under the SSIPDP action, then creates it
     * so that queries to its authority reach OtherAppProvider.
     */
    private void installOtherApp() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.other.game.ssipdp";
        info.packageName = "com.other.game";
        info.name = OtherAppProvider.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(info.packageName, info.name), new IntentFilter("kr.co.sysavan.action.SSIPDP"));
        Robolectric.buildContentProvider(OtherAppProvider.class).create(info);
    }

    /**
     * Runs the suspending getter to completion on the test thread and returns the UDID it settles
     * on.
     */
    private static String udid() throws Exception {
        return (String) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SSUDID.INSTANCE.getSSUDIDAsync(continuation));
    }

    @Test
    public void newUdidIsSavedPublishedAndKept() throws Exception {
        String first = udid();
        assertTrue(SSUDID.INSTANCE.isValidUdid(first));
        // The new UDID must be both in the file and published under the SSUDID.ssudid key.
        assertEquals(first, FileUtils.readText(file));
        assertEquals(first, SSInterProcessDataProvider.getString("SSUDID.ssudid", null));
        // With the cache blanked again, the second read must find the same value rather than make
        // a new one.
        SSUDID.INSTANCE.setUdid("");
        assertEquals(first, udid());
    }

    @Test
    public void fileMustBeValidElseAnotherAppsUdidIsTaken() throws Exception {
        file.getParentFile().mkdirs();
        // Writes a value the validator is expected to reject, so the file can't be used.
        Files.write(file.toPath(), "a b!".getBytes("UTF-8"));
        installOtherApp();
        OtherAppProvider.values.put("SSUDID.ssudid", "other-1234");
        assertEquals("other-1234", udid());
        assertEquals("other-1234", FileUtils.readText(file));

        // These examples bound the validator: a three-letter string and the empty string fail,
        // while a four-character mix of letters, a digit and a hyphen passes.
        assertFalse(SSUDID.INSTANCE.isValidUdid("abc"));
        assertTrue(SSUDID.INSTANCE.isValidUdid("Ab-9"));
        assertFalse(SSUDID.INSTANCE.isValidUdid(""));
    }

    @Test
    public void sharedStateAcrossApps() throws Exception {
        installOtherApp();
        // isActivated is not cached here: putting the flag into the other app's values turns it on
        // with no other call.
        assertFalse(SSTestMode.isActivated());
        OtherAppProvider.values.put("SSTestMode.activated", "true");
        assertTrue(SSTestMode.isActivated());

        // Sets this app's UDID and refreshes, after which it must be answered by this app's own
        // authority.
        SSUDID.INSTANCE.setUdid("mine-5678");
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RefreshUdidCoroutineKt.RefreshUdidCoroutine(continuation));
        OtherAppProvider.values.put("SSUDID.ssudid", "other-1234");
        List<String> rows = new ArrayList<>();
        // Records one row per answering provider, as authority=value.
        FlowCollector<SSInterProcessDataProvider.KeyValueEntity> collector = (entity, continuation) -> {
            rows.add(entity.getAuthority() + "=" + entity.getValue());
            return kotlin.Unit.INSTANCE;
        };
        // Queries SSUDID.ssudid across all providers; both apps must answer, each with its own
        // UDID.
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> QueryByKeyFlowCoroutineKt.QueryByKeyFlowCoroutine(collector, "SSUDID.ssudid", continuation));
        assertTrue(rows.toString(), rows.contains("kr.co.sysavan.bedtime.ssipdp=mine-5678"));
        assertTrue(rows.toString(), rows.contains("com.other.game.ssipdp=other-1234"));
    }
}
