/*
 * Writes small archives in the npk layout for NpkDataSourceTest and MoviePlayerProxyTest, with one
 * named entry whose data follows its header.
 */
package kr.co.sysavan.exoplayer_npk;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a one-entry archive in the npk stand-in's format (stubs/java/npk/Npk.java). */
public final class NpkArchives {
    private NpkArchives() {}

    public static File write(File file, String name, byte[] data) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The layout is a four-byte magic, an entry count, then per entry a name, a data
            // offset and a length, then the data.
            out.writeBytes("NPK1");
            out.writeInt(1);
            out.writeUTF(name);
            // The offset is where the data starts: magic 4 + count 4 + writeUTF's 2-byte length +
            // the name's bytes + two 8-byte longs. For "m" that is 4+4+2+1+8+8 = 27. writeUTF
            // writes modified UTF-8, which matches standard UTF-8 only for names without NUL or
            // supplementary characters.
            out.writeLong(4 + 4 + 2 + name.getBytes(StandardCharsets.UTF_8).length + 8 + 8);
            out.writeLong(data.length);
            out.write(data);
        }
        return file;
    }
}
