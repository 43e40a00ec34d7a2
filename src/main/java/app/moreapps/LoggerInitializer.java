package app.moreapps;

import ka.k_2;

import kr.co.sysavan.sscore.CoreLogger;

import ta.l_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Configuration block for the logger; leaves the defaults unchanged
public final class LoggerInitializer extends Lambda implements l_2 {

	/**
	 * The single instance that LoggerHolder uses.
	 */
	public static final LoggerInitializer instance = new LoggerInitializer();

	@Override
	public final Object b(Object logger) {
		Intrinsics.checkNotNullParameter((CoreLogger) logger, "$this$getLogger");
		// Returns k_2.a without changing the logger.
		return k_2.a;
	}

	public LoggerInitializer() {
		super(1);
	}

}
