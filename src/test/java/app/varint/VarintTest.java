/*
 * Checks VarintDecoder and VarintReader on in-memory bytes wrapped as ExtractorInput. The decoder
 * finds the length from the first set bit of the first byte and can strip that marker. It returns
 * negative codes for a varint that is too long or for end of input. The reader returns the
 * unsigned value and records how many bytes it used in bytesRead.
 */
package app.varint;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class VarintTest {
    /**
     * Wraps the byte array in DefaultExtractorInput at position 0 with its full length, turning
     * the stream's -1 at the end into C.RESULT_END_OF_INPUT.
     */
    private static ExtractorInput input(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        return new DefaultExtractorInput((b, o, l) -> {
            int n = in.read(b, o, l);
            return n < 0 ? C.RESULT_END_OF_INPUT : n;
        }, 0, bytes.length);
    }

    @Test
    public void decoderReadsLengthFromMarkerBitAndStripsIt() throws IOException {
        VarintDecoder decoder = new VarintDecoder();
        ExtractorInput in = input(0x41, 0x23, 0x41, 0x23, 0x10, 0, 0, 0);
        // 0x41 is 0100 0001, so the first set bit is the second bit and the length is 2. Stripping
        // that bit leaves 0x0123, which is 291.
        assertEquals(291, decoder.readVarintLength(in, false, true, 8));
        // Without stripping, the marker bit stays in the value, giving 0x4123.
        assertEquals(0x4123, decoder.readVarintLength(in, false, false, 8));
        // A 4-byte varint is refused when at most 2 bytes are allowed.
        assertEquals(-2, decoder.readVarintLength(in, false, true, 2));
        // Empty input, with the second argument true, yields -1.
        assertEquals(-1, decoder.readVarintLength(input(), true, true, 8));
    }

    @Test
    public void readerPeeksUnsignedValueAndCountsBytes() throws IOException {
        VarintReader reader = new VarintReader();
        // 0x41 0x23 is read as above: 291, using two bytes.
        assertEquals(291, reader.readUnsignedVarint(input(0x41, 0x23)));
        assertEquals(2, reader.bytesRead);
        // A first byte of zero has no marker bit. The result is Long.MIN_VALUE, and bytesRead
        // reads 2 afterwards.
        assertEquals(Long.MIN_VALUE, reader.readUnsignedVarint(input(0x00, 0x23)));
        assertEquals(2, reader.bytesRead);
        // Five bytes hold a value past the int range.
        assertEquals(0x80000000L, reader.readUnsignedVarint(input(0x08, 0x80, 0, 0, 0)));
    }
}
