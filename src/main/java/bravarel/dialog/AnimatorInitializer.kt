/*
 * Each call builds a new 300 ms animator that moves the root by 20, -20, 10 and -10 pixels and
 * back to 0, without starting it.
 */
package bravarel.dialog

import android.animation.ObjectAnimator
import android.view.View
import kr.co.sysavan.ssgamelib.R

/** A short sideways shake of the gate's root. */
class AnimatorInitializer(private val dialog: BravaRelDialog) : () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator =
        ObjectAnimator.ofFloat(dialog.findViewById<View>(R.id.root), View.TRANSLATION_X, 0f, 20f, -20f, 10f, -10f, 0f)
            .setDuration(300)
}
