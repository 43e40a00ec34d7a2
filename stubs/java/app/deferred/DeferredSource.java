// Stand-in: Firebase components' Deferred (renamed copy).
package app.deferred;

public interface DeferredSource {
    void whenAvailable(DeferredHandler handler);
}
