/*
 * A non-cancelable dialog with a title and a progress bar. create stores the title and starting
 * values, and show builds the dialog. setProgress stores new values and redraws the bar, and
 * dismiss closes the dialog. Values set before the dialog exists are kept and drawn once show
 * creates it.
 */
package progress

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView
import kr.co.sysavan.ssgamelib.R

/**
 * 제목과 진행 막대만 있는 팝업. 어느 스레드에서 불러도 되며, 화면 작업은 activity 의 UI 스레드에서 한다.
 */
class ProgressPopup private constructor(
    private val activity: Activity,
    private val title: String,
    private var progress: Int,
    private var max: Int
) {
    private var dialog: Dialog? = null

    fun show(): ProgressPopup {
        activity.runOnUiThread {
            // A finishing activity gets no dialog, so later calls only store values or do nothing.
            if (activity.isFinishing) return@runOnUiThread
            dialog = Dialog(activity).apply {
                setContentView(R.layout.progress_popup)
                setCancelable(false)
                findViewById<TextView>(R.id.progress_popup_title)!!.text = title
                show()
            }
            updateBar()
        }
        return this
    }

    fun setProgress(progress: Int, max: Int) {
        activity.runOnUiThread {
            this.progress = progress
            this.max = max
            updateBar()
        }
    }

    fun dismiss() {
        activity.runOnUiThread {
            dialog?.dismiss()
            dialog = null
        }
    }

    private fun updateBar() {
        val bar = dialog?.findViewById<ProgressBar>(R.id.progress_popup_bar) ?: return
        bar.max = max
        bar.progress = progress
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, title: String, progress: Int, max: Int) = ProgressPopup(activity, title, progress, max)
    }
}
