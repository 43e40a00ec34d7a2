/*
 * Robolectric tests of two MixedFactory members. MixedFactory(0).e, given a codec info, is
 * expected to return 1 for names under OMX.google. and c2.android. and 0 for the others.
 * MixedFactory(3).d, given a JSON thread, must read name, importance and frames, skip other keys
 * and name every required property that is missing.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MixedFactoryTest {
    private static int score(String codecName) {
        // All flags are false and the types fixed, so the codec name is the only input that
        // differs between calls.
        MediaCodecInfo info = MediaCodecInfo.newInstance(codecName, "audio/raw", "audio/raw", null, false, false, false, false, false);
        return new MixedFactory(0).e(info);
    }

    @Test
    public void ranksPlatformSoftwareCodecsFirst() {
        assertEquals(1, score("OMX.google.aac.decoder"));
        assertEquals(1, score("c2.android.mp3.decoder"));
        assertEquals(0, score("OMX.qcom.audio.decoder.aac"));
        // The MTK raw decoder is ranked down only below API 26; tests run on 35.
        assertEquals(0, score("OMX.MTK.AUDIO.DECODER.RAW"));
    }

    private static Object parseThread(String json) throws IOException {
        return new MixedFactory(3).d(new JsonReader(new StringReader(json)));
    }

    @Test
    public void parsesThreadSkippingUnknownKeys() throws IOException {
        // The unknown extra key holds a nested array and object that must be skipped whole; the
        // second frame has no symbol and still counts.
        z8.r_2 thread = (z8.r_2) parseThread(
                "{\"name\":\"main\",\"extra\":[1,{}],\"importance\":4,\"frames\":[{\"pc\":12,\"symbol\":\"run\"},{\"pc\":16}]}");
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        assertEquals(2, thread.frames.size());
    }

    @Test
    public void namesEveryMissingProperty() throws IOException {
        assertMissing("{\"name\":\"main\"}", " importance frames");
        assertMissing("{\"importance\":0,\"frames\":[]}", " name");
        assertMissing("{}", " name importance frames");
    }

    private static void assertMissing(String json, String missing) throws IOException {
        try {
            parseThread(json);
            fail();
        } catch (IllegalStateException expected) {
            // fail() throws an AssertionError, which this catch does not take, so a parse that
            // succeeds fails the test.
            assertEquals("Missing required properties:" + missing, expected.getMessage());
        }
    }
}
