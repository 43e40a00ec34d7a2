package kr.co.sysavan.sscore

import android.util.Log

/**
 * The app's logger. The code also names it CoreLogger, LogWriter, SSLogger and billing.Logger: those
 * extend this class and add nothing but their own getLogger. Messages go to Android's log under
 * the tag of the class that made the logger; a disabled logger writes nothing.
 */
open class Logger(val tag: String) {
    var enabled = true

    @JvmOverloads
    fun debug(message: String, error: Throwable? = null) {
        if (enabled) Log.d(tag, message, error)
    }

    @JvmOverloads
    fun info(message: String, error: Throwable? = null) {
        if (enabled) Log.i(tag, message, error)
    }

    @JvmOverloads
    fun warn(message: String, error: Throwable? = null) {
        if (enabled) Log.w(tag, message, error)
    }

    @JvmOverloads
    fun error(message: String, error: Throwable? = null) {
        if (enabled) Log.e(tag, message, error)
    }

    fun e(message: String, error: Throwable?) = error(message, error)

    fun log(message: String, error: Throwable?) = debug(message, error)

    companion object {
        /** The tag of the class whose code holds the setup block. */
        internal fun tagOf(setup: Any): String =
            setup.javaClass.name.substringBefore('$').substringAfterLast('.')

        @JvmStatic
        fun getLogger(setup: (Logger) -> Unit): Logger = Logger(tagOf(setup)).apply(setup)

        @JvmStatic
        fun create(setup: (Logger) -> Unit): Logger = getLogger(setup)

        @JvmStatic
        fun forTag(tag: String): Logger = Logger(tag)
    }
}
