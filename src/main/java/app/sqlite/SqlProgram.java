/*
 * Binds values to a compiled SQL program's indexed parameters; bindBlob and bindDouble take the
 * value before the index.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindBlob(byte[] values, int index);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

}
