package kr.co.sysavan.sscore

/** The Logger under the name the more-apps code gives it. */
open class CoreLogger(tag: String) : Logger(tag) {
    companion object Provider {
        @JvmStatic
        fun getLogger(setup: (CoreLogger) -> Unit): CoreLogger = CoreLogger(tagOf(setup)).apply(setup)
    }
}
