/*
 * Builds one shared CoreLogger when the class first loads, passing LoggerInitializer.instance as
 * its setup block.
 */
package app.moreapps;

import kr.co.sysavan.sscore.CoreLogger;

public final class LoggerHolder {

	public static final CoreLogger logger;

	static {
		LoggerInitializer initializer = LoggerInitializer.instance;
		logger = CoreLogger.Provider.getLogger(initializer);
	}



}
