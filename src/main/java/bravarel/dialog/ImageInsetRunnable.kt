package bravarel.dialog

import android.view.View
import android.widget.ImageView
import app.membership.widget.TouchAreaExpander

/** Grows the close icon's touch area by 20 dp on each side, as TouchAreaExpander does. */
class ImageInsetRunnable(private val icon: ImageView, private val parent: View) : Runnable {
    override fun run() {
        TouchAreaExpander(icon, parent, (20 * icon.resources.displayMetrics.density).toInt()).run()
    }
}
