/*
 * Logs a captured launch failure: when invoked with a Logger, it writes Uri.launch failed as an
 * error together with the stored throwable.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kr.co.sysavan.sscore.Logger;

public final class UriLaunchErrorLogger extends Lambda implements Function1 {

    public final Throwable error;

    public UriLaunchErrorLogger(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Logger; any other type fails the cast with a ClassCastException.
        Logger logger = (Logger) obj;
        Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
        logger.error("Uri.launch failed", this.error);
        return Unit.INSTANCE;
    }
}
