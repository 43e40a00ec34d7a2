// Alias: kotlinx-coroutines-android's HandlerContext(handler): the real dispatcher made by
// Handler.asCoroutineDispatcher().
package app.choreographer;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class HandlerWrapper extends BaseHandlerWrapper {
    public HandlerWrapper(Handler handler) { super(HandlerDispatcherKt.from(handler)); }
}
