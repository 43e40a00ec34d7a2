package app.moreapps;

import kotlin.Unit;

import kr.co.sysavan.sscore.CoreLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Configuration block for the logger; leaves the defaults unchanged
public final class LoggerInitializer extends Lambda implements Function1 {

	/**
	 * The single instance that LoggerHolder uses.
	 */
	public static final LoggerInitializer instance = new LoggerInitializer();

	@Override
	public final Object invoke(Object logger) {
		Intrinsics.checkNotNullParameter((CoreLogger) logger, "$this$getLogger");
		// Returns Unit.INSTANCE without changing the logger.
		return Unit.INSTANCE;
	}

	public LoggerInitializer() {
		super(1);
	}

}
