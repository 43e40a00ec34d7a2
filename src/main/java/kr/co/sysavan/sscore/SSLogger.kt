package kr.co.sysavan.sscore

/** The Logger under the name the content downloads give it. */
class SSLogger(tag: String) : Logger(tag) {
    companion object {
        @JvmStatic
        fun getLogger(setup: (SSLogger) -> Unit): SSLogger = SSLogger(tagOf(setup)).apply(setup)
    }
}
