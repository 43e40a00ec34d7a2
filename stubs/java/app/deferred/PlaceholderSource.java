// Stand-in: the empty provider of Firebase components' OptionalProvider (renamed copy): no value
// yet, so handlers wait in the proxy.
package app.deferred;

public final class PlaceholderSource implements DeferredSource {
    @Override
    public void whenAvailable(DeferredHandler handler) {
    }
}
