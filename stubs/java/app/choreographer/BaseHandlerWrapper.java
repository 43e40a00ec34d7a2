// Alias: kotlinx-coroutines-android's HandlerDispatcher (sealed, so held here): the coroutine
// dispatcher that runs blocks on a Handler.
package app.choreographer;

import kotlinx.coroutines.android.HandlerDispatcher;

public abstract class BaseHandlerWrapper {
    public final HandlerDispatcher dispatcher;

    protected BaseHandlerWrapper(HandlerDispatcher dispatcher) { this.dispatcher = dispatcher; }
}
