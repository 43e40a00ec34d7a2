// Alias: ExoPlayer's ExtractorInput under the names the copied mkv varint readers call; every call
// hands on to the real com.google.android.exoplayer2.extractor.ExtractorInput it wraps. Its
// IOException passes through unchanged, as the copies declare none.
package app.extractor;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class ExtractorStream implements ByteSource {
    public final ExtractorInput input;

    public ExtractorStream(ExtractorInput input) { this.input = input; }

    public boolean fetchBytes(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return input.peekFully(target, offset, length, allowEndOfInput);
        } catch (IOException e) {
            throw ExtractorStream.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return input.readFully(target, offset, length, allowEndOfInput);
        } catch (IOException e) {
            throw ExtractorStream.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        tryReadFully(target, offset, length, false);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E { throw (E) e; }
}
