// Alias: OkHttp's RouteException (final in OkHttp 4): an unchecked wrapper of the first connect
// failure.
package app.network.core;

import java.io.IOException;

public final class d_2 extends RuntimeException {
    public d_2(IOException cause) { super(cause); }
}
