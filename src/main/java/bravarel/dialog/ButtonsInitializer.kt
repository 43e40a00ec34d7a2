package bravarel.dialog

import android.widget.TextView
import kr.co.sysavan.ssgamelib.R

/** The gate's digit buttons 0..9, in digit order, so a button's index is its digit. */
class ButtonsInitializer(private val dialog: BravaRelDialog) : () -> List<TextView> {
    override fun invoke(): List<TextView> = listOf(
        R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
        R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9,
    ).map { dialog.findViewById<TextView>(it)!! }
}
