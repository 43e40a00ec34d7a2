package kr.co.sysavan.exoplayer_npk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NpkDataSourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Uri uri(File archive, String query) {
        // The absolute path follows the scheme, so the URI's path is the archive's file path.
        return Uri.parse("npk://" + archive.getAbsolutePath() + "?" + query);
    }

    private int openFails(Uri uri, long position, long length) throws Exception {
        try {
            // If open succeeds the test fails; a failure returns the exception's reason code.
            new NpkDataSource().open(new DataSpec(uri, position, length));
        } catch (DataSourceException e) {
            return e.reason;
        }
        fail("opened " + uri);
        // fail throws, so this return only completes the method.
        return 0;
    }

    @Test
    public void boundedReadStopsAtItsLengthInsideTheEntry() throws Exception {
        File archive = NpkArchives.write(folder.newFile(), "m", "0123456789".getBytes("UTF-8"));
        NpkDataSource source = new NpkDataSource();
        // Position 2 and length 3 in "0123456789" select "234", and open reports those 3 bytes.
        assertEquals(3, source.open(new DataSpec(uri(archive, "entity=m&k1=7"), 2, 3)));
        byte[] buffer = new byte[100];
        assertEquals(3, source.read(buffer, 0, 100));
        assertEquals("234", new String(buffer, 0, 3, "UTF-8"));
        // Reading stops at the requested length even though the entry has more bytes.
        assertEquals(C.RESULT_END_OF_INPUT, source.read(buffer, 0, 100));
        source.close();
    }

    @Test
    public void openFailuresCarryTheirPlaybackErrorCodes() throws Exception {
        File archive = NpkArchives.write(folder.newFile(), "m", "0123456789".getBytes("UTF-8"));
        // A position past the entry's end: read position out of range, also with a bounded length.
        assertEquals(2008, openFails(uri(archive, "entity=m"), 20, C.LENGTH_UNSET));
        assertEquals(2008, openFails(uri(archive, "entity=m"), 20, 3));
        // No such entry, or no such archive: file not found.
        assertEquals(2005, openFails(uri(archive, "entity=other"), 0, C.LENGTH_UNSET));
        assertEquals(2005, openFails(uri(new File(folder.getRoot(), "none.npk"), "entity=m"), 0, C.LENGTH_UNSET));
        // No entity name, or a key that is not a number: unspecified I/O error.
        assertEquals(2000, openFails(uri(archive, "k1=7"), 0, C.LENGTH_UNSET));
        // k2 is "x", which is not a number.
        assertEquals(2000, openFails(uri(archive, "entity=m&k2=x"), 0, C.LENGTH_UNSET));
    }
}
