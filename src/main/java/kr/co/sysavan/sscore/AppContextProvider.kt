package kr.co.sysavan.sscore

import android.app.Application
import android.content.Context
import okhttp3.OkHttpClient

/**
 * The application context for code that has none at hand. The application sets it when the process
 * starts, before any activity, which also starts the tracking of the current activity
 * (ActivityHolder).
 */
object AppContextProvider {
    private lateinit var application: Application

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun init(application: Application) {
        if (this::application.isInitialized && this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(ActivityHolder.tracker)
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun getAppContext(): Context = application

    @JvmStatic
    fun get(): Context = application

    val context: Context
        @JvmName("context") get() = application

    /** The one HTTP client the app's downloads share. */
    @JvmStatic
    fun getHttpClient(): OkHttpClient = client
}
