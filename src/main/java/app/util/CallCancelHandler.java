package app.util;

import functions.Function1;

import http.Call;
import http.RealCall;

import kotlin.jvm.internal.Lambda;

import kotlincore.Unit;

/**
 * Cancels the call whatever cause is passed. The cause itself is never used.
 */
public final class CallCancelHandler extends Lambda implements Function1 {

    public final Call call;

    public CallCancelHandler(RealCall realCall) {
        super(1);
        this.call = realCall;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        ((RealCall) this.call).cancel();
        return Unit.INSTANCE;
    }
}
