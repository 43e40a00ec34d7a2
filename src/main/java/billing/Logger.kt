package billing

import kr.co.sysavan.sscore.LogWriter

/** The app's logger (kr.co.sysavan.sscore.Logger) under the name the billing code gives it. */
class Logger(tag: String) : LogWriter(tag) {
    companion object {
        @JvmStatic
        fun getLogger(setup: (Logger) -> Unit): Logger = Logger(tagOf(setup)).apply(setup)
    }
}
