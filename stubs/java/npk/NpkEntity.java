// Stand-in: an open entry of an NPK archive (see Npk): its place in the archive file and its size.
package npk;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class NpkEntity {
    final RandomAccessFile archive;
    final long offset;
    private final long size;

    NpkEntity(RandomAccessFile archive, long offset, long size) {
        this.archive = archive;
        this.offset = offset;
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void close() throws IOException {
        archive.close();
    }
}
