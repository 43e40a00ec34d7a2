package bravarel.dialog

import android.view.View
import android.widget.TextView
import kr.co.sysavan.ssgamelib.R

/**
 * The answer button for digit [digit]: shows it in the result, then the right sum dismisses the
 * gate and runs onConfirm, and a wrong one cancels it (its cancel listener runs onCancel).
 */
class DigitClickListener(private val dialog: BravaRelDialog, private val digit: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.buttonSound?.start()
        dialog.findViewById<TextView>(R.id.result)!!.text = "$digit"
        val left = dialog.findViewById<TextView>(R.id.operand_left)!!.text.toString().toInt()
        val right = dialog.findViewById<TextView>(R.id.operand_right)!!.text.toString().toInt()
        if (left + right == digit) {
            dialog.dismiss()
            dialog.onConfirm()
        } else {
            dialog.cancel()
        }
    }
}
