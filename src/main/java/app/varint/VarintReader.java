/*
 * Peeks an unsigned variable-length integer whose first byte's leading zero count gives the number
 * of bytes that follow, adding the bytes seen to the running bytesRead total. peekFully advances
 * only the input's peek position, not its read position.
 */
package app.varint;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class VarintReader {

    public final ParsableByteArray scratch;

    public int bytesRead;

    public VarintReader() {
        scratch = new ParsableByteArray(8);
    }

    /** Returns Long.MIN_VALUE when the first byte is zero. */
    public long readUnsignedVarint(ExtractorInput input) throws IOException {
        input.peekFully(scratch.getData(), 0, /* length= */ 1, false);

        long value = scratch.getData()[0] & 0xFF;
        if (value == 0) {
            return Long.MIN_VALUE;
        }

        // Example: first byte 0x21 has two leading zeros and stops at mask 0x20, leaving value 1.
        // The loop always ends because the value is known to be nonzero.
        int leadingZeros = 0;
        int mask = 0x80;
        while ((value & mask) == 0) {
            leadingZeros++;
            mask >>= 1;
        }
        value &= ~mask;

        // Up to 7 extra bytes land after the first byte in the 8-byte scratch. For 0x21 0x00 0x10
        // the value becomes 0x10010 = 65552, and bytesRead grows by 3.
        input.peekFully(scratch.getData(), /* offset= */ 1, /* length= */ leadingZeros, false);
        for (int i = 0; i < leadingZeros; i++) {
            value <<= 8;
            value += scratch.getData()[i + 1] & 0xFF;
        }

        bytesRead += leadingZeros + 1;
        return value;
    }
}
