package bravarel.dialog

import android.content.DialogInterface

/** Runs the listener the gate was given, then the gate's onCancel. */
class CancelListener(
    private val dialog: BravaRelDialog,
    private val listener: DialogInterface.OnCancelListener?,
) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface) {
        listener?.onCancel(d)
        dialog.onCancel?.invoke()
    }
}
