/*
 * Caches one AppComponent and makes a new one when asked with a different application context;
 * from is synchronized, so callers share it.
 */
package inject

import android.content.Context
import component.AppComponent

/** Hands out the application's AppComponent. */
object Components {
    private var component: AppComponent? = null

    @JvmStatic
    @Synchronized
    fun from(context: Context): AppComponent {
        val app = context.applicationContext
        return component?.takeIf { it.context === app } ?: AppComponent(app).also { component = it }
    }
}
