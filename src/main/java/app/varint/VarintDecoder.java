/*
 * Reads a variable-length integer from an ExtractorInput, where the first byte's highest set bit
 * gives the total length of 1 to 8 bytes. length and state persist across calls. State 1 means the
 * first byte has been read and its length parsed. If reading the rest throws, a later call skips
 * the first byte and reads only the remaining bytes. decodeVarint then packs the buffered bytes
 * big-endian, with the length marker bit optionally cleared.
 */
package app.varint;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintDecoder {

    public static final long[] MASKS = {
            0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };

    public int length;
    public final byte[] buffer = new byte[8];

    public int state;

    /**
     * The highest set bit of the first byte gives the varint's length. Returns -1 at the end of
     * input and -2 when the varint is longer than maxAllowedLength.
     */
    public long readVarintLength(ExtractorInput reader, boolean allowEnd, boolean stripMask, int maxAllowedLength) throws IOException {
        int currentState = this.state;
        byte[] bytes = this.buffer;
        if (currentState == 0) {
            // readFully returns false only at end of input when allowEnd is true, which gives -1.
            boolean readSuccessful = reader.readFully(bytes, 0, 1, allowEnd);
            if (!readSuccessful) {
                return -1L;
            }
            int firstByte = bytes[0] & 0xFF;
            this.length = -1;
            for (int i = 0; i < MASKS.length; i++) {
                if ((MASKS[i] & firstByte) != 0) {
                    this.length = i + 1;
                    break;
                }
            }

            // A zero first byte has no marker bit, so no length can be found.
            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            this.state = 1;
        }

        int varintLength = this.length;
        // When the varint is too long, state resets so the next call starts on a fresh first byte;
        // the remaining bytes of this varint are not read.
        if (varintLength > maxAllowedLength) {
            this.state = 0;
            return -2L;
        }

        if (varintLength != 1) {
            reader.readFully(bytes, 1, varintLength - 1);
        }

        this.state = 0;
        return decodeVarint(bytes, this.length, stripMask);
    }

    /**
     * For example, bytes 0x40 0x05 have length 2. With stripMask the 0x40 marker is cleared and
     * the result is 5; without it the result is 0x4005 = 16389.
     */
    public static long decodeVarint(byte[] varintBytes, int varintLength, boolean checkStripMask) {
        long result = varintBytes[0] & 0xFF;
        if (checkStripMask) {
            result &= ~MASKS[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            result = (result << 8) | (varintBytes[i] & 0xFF);
        }
        return result;
    }

}
