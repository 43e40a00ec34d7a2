// Alias: okio.BufferedSource under a renamed name, holding the real source.
package streams;

import okio.BufferedSource;

public final class DataSource {
    public final BufferedSource source;

    public DataSource(BufferedSource source) { this.source = source; }
}
