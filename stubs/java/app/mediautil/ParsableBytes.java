// Alias: ExoPlayer's ParsableByteArray (final, so held here) with its backing array as the field
// `data`, as the copied varint reader reads it.
package app.mediautil;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ParsableBytes {
    public final ParsableByteArray array;
    public final byte[] data;

    public ParsableBytes(int limit) {
        this.array = new ParsableByteArray(limit);
        this.data = array.getData();
    }
}
