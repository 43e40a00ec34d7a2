// Stand-in: Firebase components' Deferred.DeferredHandler (renamed copy).
package app.deferred;

public interface DeferredHandler {
}
