/*
 * Checks the codec strings that NetworkCodecs builds for AVC and HEVC from profile, tier, level
 * and constraint bytes.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecStringsTest {
    @Test
    public void avcAndHevcCodecStrings() {
        // Each value becomes two hex digits: 100 gives 64, 0 gives 00 and 40 gives 28.
        assertEquals("avc1.640028", NetworkCodecs.avcCodecString(100, 0, 40));
        // L marks the low tier before level 93, and the constraint bytes follow in hex, with
        // trailing zero bytes dropped.
        assertEquals("hvc1.1.6.L93.B0", NetworkCodecs.hevcCodecString(0, false, 1, 6, new int[]{0xB0, 0, 0, 0, 0, 0}, 93));
        // Profile space 2 prefixes "B"; a high tier is "H"; zeros inside the constraints are kept.
        assertEquals("hvc1.B2.4.H120.90.00.01", NetworkCodecs.hevcCodecString(2, true, 2, 4, new int[]{0x90, 0, 1, 0}, 120));
        // All-zero constraint bytes add no segment at all.
        assertEquals("hvc1.1.6.L93", NetworkCodecs.hevcCodecString(0, false, 1, 6, new int[]{0, 0}, 93));
    }
}
