// Stand-in: Firebase components' OptionalProvider (renamed copy): its current source and the
// handlers waiting for a real one.
package app.connector;

import app.deferred.DeferredHandler;
import app.deferred.DeferredSource;
import app.deferred.PlaceholderSource;

import java.util.ArrayList;
import java.util.List;

public final class DeferredProxy {
    public DeferredSource source = new PlaceholderSource();
    public final List<DeferredHandler> pendingHandlers = new ArrayList<>();
}
