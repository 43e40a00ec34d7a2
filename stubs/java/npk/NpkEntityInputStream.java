// Stand-in: reads the bytes of one NPK archive entry (see Npk), from its start to its size.
package npk;

import java.io.IOException;
import java.io.InputStream;

public final class NpkEntityInputStream extends InputStream {
    private final NpkEntity entity;
    private long position;

    public NpkEntityInputStream(NpkEntity entity) {
        this.entity = entity;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long left = entity.getSize() - position;
        if (left <= 0) {
            return length == 0 ? 0 : -1;
        }
        entity.archive.seek(entity.offset + position);
        int read = entity.archive.read(buffer, offset, (int) Math.min(length, left));
        if (read > 0) {
            position += read;
        }
        return read;
    }

    /** Skips up to n bytes, fewer at the end of the entry, and returns how many were skipped. */
    @Override
    public long skip(long n) {
        long skipped = Math.max(0, Math.min(n, entity.getSize() - position));
        position += skipped;
        return skipped;
    }
}
