/*
 * Checks FileUtils on temporary files. computeMd5 returns 32 lowercase hex digits, or null for a
 * missing file. writeText and readText round-trip text but drop a leading byte order mark, and
 * readText returns null for a missing file.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void md5KeepsLeadingZerosAndFailsAsNull() throws Exception {
        File file = folder.newFile();
        // MD5("363") = 00411460f7c92d2124a67ea0f4cb5f85: two leading zero nibbles.
        Files.write(file.toPath(), "363".getBytes("UTF-8"));
        // All 32 digits must be present, so a conversion that drops leading zeros would give a
        // 30-digit string and fail.
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", FileUtils.computeMd5(file));
        assertNull(FileUtils.computeMd5(new File(folder.getRoot(), "missing")));
    }

    @Test
    public void textRoundTripDropsByteOrderMark() throws Exception {
        File file = folder.newFile();
        // The text starts with U+FEFF, and writeText reports success with true.
        assertTrue(FileUtils.writeText(file, "\ufeffhello"));
        // Only the mark is gone after reading, and the rest of the text is unchanged.
        assertEquals("hello", FileUtils.readText(file));
        assertNull(FileUtils.readText(new File(folder.getRoot(), "missing")));
    }
}
