package kr.co.sysavan.sscore

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Screen size, the custom-tab setting and the immersive dialog window. */
object CoreUtils {
    /** Width (o) and height (p) in pixels. */
    class ScreenSize(@JvmField val o: Int, @JvmField val p: Int)

    /** Whether web pages open only in browsers that offer custom tabs. */
    @JvmStatic
    var isCustomTabOnly = false

    /** The whole display when real, else the part the app may use (without the system bars). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenSize(context: Context, real: Boolean): ScreenSize {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        if (real) display.getRealMetrics(metrics) else display.getMetrics(metrics)
        return ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }

    /** Lays the window out full screen with the system bars hidden, as the game's own window. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun prepareWindow(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
