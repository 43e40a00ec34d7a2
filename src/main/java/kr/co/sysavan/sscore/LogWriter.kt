package kr.co.sysavan.sscore

/** The Logger under the name the billing callbacks give it. */
open class LogWriter(tag: String) : Logger(tag) {
    companion object {
        @JvmStatic
        fun debug(logger: LogWriter, message: String) = logger.debug(message)
    }
}
