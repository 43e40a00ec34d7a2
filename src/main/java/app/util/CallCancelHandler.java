/*
 * Cancels an OkHttp call when a coroutine continuation is cancelled. awaitResponse registers it so
 * that a cancelled caller also stops the network request.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import okhttp3.Call;

public final class CallCancelHandler extends Lambda implements Function1 {

    public final Call call;

    public CallCancelHandler(Call call) {
        super(1);
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cancellation cause is not used, so any cancellation cancels the call.
        Throwable cause = (Throwable) obj;
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
