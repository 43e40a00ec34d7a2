// Stand-in: the NPK archive library, which cannot be had. A small working replacement with a plain
// container format of its own (big-endian):
//   "NPK1", int entry count, then per entry: name (DataOutput.writeUTF), long data offset, long size;
//   each entry's bytes sit at its offset.
// Entries are stored as they are, so the keys (k1..k4) pass through unused.
package npk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class Npk {
    private Npk() {}

    /**
     * Opens the entry named name in the archive file, or returns null when the archive has no such
     * entry. A missing file throws FileNotFoundException.
     */
    public static NpkEntity getEntity(File file, String name, Integer[] keys) throws IOException {
        RandomAccessFile archive = new RandomAccessFile(file, "r");
        try {
            if (archive.readInt() != 0x4e504b31) {
                throw new IOException("not an npk archive: " + file);
            }
            for (int count = archive.readInt(); count > 0; count--) {
                String entryName = archive.readUTF();
                long offset = archive.readLong();
                long size = archive.readLong();
                if (entryName.equals(name)) {
                    return new NpkEntity(archive, offset, size);
                }
            }
        } catch (IOException e) {
            archive.close();
            throw e;
        }
        archive.close();
        return null;
    }
}
