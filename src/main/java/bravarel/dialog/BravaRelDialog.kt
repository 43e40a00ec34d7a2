/*
 * Shows a dialog with two random single-digit operands, a "?" result, a row of digit buttons and a
 * close icon. Each digit button gets a DigitClickListener carrying its index, and the close icon a
 * CloseClickListener. Every cancel listener, including the null one set in init, is wrapped in a
 * CancelListener bound to this dialog. show runs through ImmersiveModeHelper with the host
 * activity, and dismiss removes the animator's listeners before closing.
 */
package bravarel.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import java.util.Random
import kr.co.sysavan.ssgamelib.R
import listeners.CloseClickListener
import app.util.ImmersiveModeHelper

class BravaRelDialog(
    _context: Activity,
    val onConfirm: () -> Unit,
    val onCancel: (() -> Unit)?,
) :
    AppCompatDialog(_context, DEFAULT_VALUE) {
    val hostContext: Context
    val buttonSound = MediaPlayer.create(getContext(), R.raw.button)

    init {
        this.hostContext = _context
    }

    val random: Random = Random()

    private val buttonsLazy = lazy(ButtonsInitializer(this))
    private val animatorLazy = lazy(AnimatorInitializer(this))

    private lateinit var rootLayout: LinearLayout
    private lateinit var leftOpText: TextView
    private lateinit var rightOpText: TextView
    private lateinit var resultText: TextView

    init {
        setOnCancelListener(null)
    }

    override fun dismiss() {
        // Reading value creates the animator if it was never used.
        val an = animatorLazy.value
        an.removeAllListeners()

        super.dismiss()
    }

    private fun randomizeOperands() {
        // left is 1..8 and right is 0..8-left, so their sum is at most 8; for example left 8 gives
        // nextInt(1), so right is 0.
        var left = random.nextInt(8) + 1
        var right = random.nextInt(9 - left)
        leftOpText.text = "$left"
        rightOpText.text = "$right"
        resultText.text = "?"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_bravarel)


        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootLayout = findViewById<LinearLayout>(R.id.root)!!
        leftOpText = findViewById<TextView>(R.id.operand_left)!!
        rightOpText = findViewById<TextView>(R.id.operand_right)!!
        resultText = findViewById<TextView>(R.id.result)!!

        randomizeOperands()

        for ((i, textView) in buttonsLazy.value.withIndex()) {
            textView.setOnClickListener(DigitClickListener(this, i))
            // Turns off the system click sound on each button.
            textView.isSoundEffectsEnabled = false
        }

        val closeIcon = findViewById<ImageView>(R.id.close)!!

        val parentView = closeIcon.parent as View

        // Posting defers the inset work to a later main-thread message, after onCreate returns.
        parentView.post(ImageInsetRunnable(closeIcon, parentView))

        closeIcon.setOnClickListener(CloseClickListener(1, this))

        // A tap outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false)
    }

    override fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?) {
        // The wrapper receives this dialog and the caller's listener, which may be null.
        super.setOnCancelListener(CancelListener(this, onCancelListener))
    }

    override fun show() {
        ImmersiveModeHelper.applyImmersiveMode(this, hostContext as? Activity) {
            super.show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
