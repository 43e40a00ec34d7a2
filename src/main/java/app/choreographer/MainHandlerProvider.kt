/*
 * Builds a Handler on the main looper whose messages are asynchronous where the platform allows,
 * and wraps it once as a coroutine dispatcher. The API level decides how the handler is made, and
 * each way is reached by reflection.
 */
package app.choreographer

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerProvider {

    /**
     * Any failure while building the handler or dispatcher leaves this null instead of failing
     * class initialization.
     */
    private val mainHandlerDispatcher: HandlerDispatcher? =
        runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(mainLooper: Looper): Handler {
        // From API 28 onward a failed lookup is not caught here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API >= 28 offers Handler.createAsync
            val constructor = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            )
            constructor.invoke(null, mainLooper) as Handler
        } else {
            // Only NoSuchMethodException falls back to a plain handler; other reflection failures
            // reach the caller.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                constructor.newInstance(
                    mainLooper,
                    null, // callback
                    true, // async == isAsynchronous
                )
            } catch (ex: NoSuchMethodException) {
                // Other API use normal handler creation method
                Handler(mainLooper)
            }
        }
    }
}
