/*
 * Shows Android message boxes and input boxes for cocos2d-x native code and sends the answer back
 * to it. Callers first call reset, then addBtn once per label, then showMsgBox or showMsgInputBox.
 * Each of these builds a title_message_count key in prevData and drops a request whose key matches
 * the last one, then hands the labels to showInternal. showInternal builds the AlertDialog on the
 * activity's lifecycle scope. Button and cancel listeners call msgBoxMessageInternal, which runs
 * the native callback on the GL queue and clears prevData so the same box can be asked for again.
 */
package kr.co.sysavan

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kr.co.sysavan.sscore.ActivityHolder
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.ssgamelib.R
import kr.co.sysavan.ssgamelib.SharedGLQueue

import org.cocos2dx.lib.Cocos2dxActivity

// MessageBox: msgbox, inputbox

@SuppressLint("StaticFieldLeak")
object SSGameMsgBox
{
    // Both type strings pick the native callback in msgBoxMessageInternal and whether showInternal
    // adds a text field.
    private const val TYPE_MSG_BOX = "msgbox"
    private const val TYPE_INPUT_BOX = "inputbox"

    // Key of the last box asked for, e.g. "Quit_Sure?_2"; it stays set until a result is delivered
    // or nothing was shown.
    private var prevData = ""

    // Button labels used by the next showInternal, which takes a copy of them when it is called.
    private var arrBtns = ArrayList<String>()

    // Null when there is no Cocos2dxActivity, and then showInternal launches nothing and returns
    // null.
    private val mainScope: CoroutineScope?
        get() {
            val activity = Cocos2dxActivity.getActivity()
            return activity?.lifecycleScope
        }

    // Delivers the dialog result to native code on the GL thread
    @JvmStatic
    fun msgBoxMessageInternal(
        type: String ,
        nResultId: Int ,
        nBtnId: Int ,
        message: String?
    ) {
        // The callback runs later on the GL thread, not on the main thread that handled the click.
        SharedGLQueue.enqueue {
            val isSSInputBox = (type == TYPE_INPUT_BOX)

            if (isSSInputBox) {
                onSSGameMsgInputBoxResult( nResultId , nBtnId , message )
            } else {
                onSSGameMsgBoxResult( nResultId , nBtnId )
            }

            // Cleared only after the result goes out, so an identical request arriving while the
            // box is still open is ignored.
            prevData = ""
        }
    } // msgBoxMessageInternal

    // parameters return to cocos2d-x land
    @JvmStatic
    external fun onSSGameMsgBoxResult(
        nResultId: Int ,
        nBtnId: Int
    )

    @JvmStatic
    external fun onSSGameMsgInputBoxResult(
        nResultId: Int ,
        nBtnId: Int ,
        msg: String?
    )

    @JvmStatic
    fun reset() {
        // A new list is made instead of clearing, and copies taken earlier by showInternal are
        // separate lists, so they keep their labels.
        arrBtns = ArrayList()
    }

    @JvmStatic
    fun addBtn(btn: String) {
        arrBtns.add(btn)
    }

    @JvmStatic
    fun showInternal(
        title: String ,
        msg: String ,
        type: String ,
        evtId: Int
    ) : Job? {
        // The labels are taken now, on the caller's thread, before the next box can change them.
        val arrBtns = ArrayList(arrBtns)
        // lifecycleScope runs on the main thread, where the dialog must be built, and its work
        // stops once the activity's lifecycle ends.
        return mainScope?.launch {
            val activity = ActivityHolder.getActivity()
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)

            // Set up the input
            var m_InputText: EditText? = null
            if (type == TYPE_INPUT_BOX) {
                // The view comes from the msginputbox layout, and its editTextDialogUserInput
                // field gives the text returned on the positive button.
                val alertDialogView =
                    (AppContextProvider.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate( R.layout.msginputbox , null)
                builder.setView(alertDialogView)
                m_InputText =
                    alertDialogView.findViewById<View>(R.id.editTextDialogUserInput) as EditText
            }

            // Set up the buttons, current code now supports only 1~3 buttons
            builder.setOnCancelListener({ dialog: DialogInterface? ->
                // A dismissed two-button box reports its negative button, 1.
                msgBoxMessageInternal(type , evtId , if (arrBtns.size == 2) 1 else 0 , "-1")
            })
            // Button ids sent back: one button gives 0; two give 0 for the first and 1 for the
            // second; three pass the raw which, -1, -3 and -2 for first, second and third. Any
            // other count shows a dialog with no buttons, answered only by cancelling it.
            when (arrBtns.size) {
                1 -> builder.setPositiveButton(arrBtns[0])
                { dialog: DialogInterface? , which: Int ->
                            if (type == TYPE_INPUT_BOX && m_InputText != null) {
                                msgBoxMessageInternal(
                                    type ,
                                    evtId ,
                                    0 ,
                                    m_InputText.getText()
                                        .toString()
                                )
                            } else {
                                // "-1" is sent as the text whenever there is no input to return.
                                msgBoxMessageInternal(
                                    type ,
                                    evtId ,
                                    0 ,
                                    "-1"
                                )
                            }
                }

                2 -> {
                    val listener = DialogInterface.OnClickListener { dialog: DialogInterface? , which: Int ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (type == TYPE_INPUT_BOX && m_InputText != null) {
                                msgBoxMessageInternal(
                                    type ,
                                    evtId ,
                                    0 ,
                                    m_InputText.getText()
                                        .toString()
                                )
                            } else {
                                msgBoxMessageInternal(type , evtId , 0 , "-1")
                            }
                        } else {
                            // Any click that isn't the positive button reports 1, so the negative
                            // button and a dismissed box give the same id.
                            msgBoxMessageInternal( type , evtId , 1 , "-1")
                        }
                    }
                    builder.setPositiveButton( arrBtns[0] , listener )
                    builder.setNegativeButton( arrBtns[1] , listener )
                }

                3 -> {
                    // which is the DialogInterface button constant itself, so native code receives
                    // negative ids here, unlike the one- and two-button cases.
                    val listener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> msgBoxMessageInternal(type , evtId , which , "-1") }
                    builder.setPositiveButton( arrBtns[0] , listener )
                    builder.setNeutralButton( arrBtns[1] , listener )
                    builder.setNegativeButton( arrBtns[2] , listener )
                }

                else -> {}
            }

            // Show it
            builder.show()
        }
    } // showInternal

    @JvmStatic
    fun showMsgBox(title: String , msg: String , nId: Int , nBtns: Int ) {
        val prevInput = prevData
        val curInput = String.format(
            Locale.US ,
            "%s_%s_%d" , title , msg , nBtns
        )
        prevData = curInput
        // ignore a repeated request with the same title, message and button count
        if( curInput.equals( prevInput , ignoreCase = true )) {
            return
        }
        // "msgbox" equals TYPE_MSG_BOX, which routes the result to onSSGameMsgBoxResult.
        // With nothing shown no result comes to clear the key, so it is cleared here.
        if (showInternal( title , msg , "msgbox" , nId ) == null) prevData = ""
    }

    @JvmStatic
    fun showMsgInputBox(title: String , msg: String , nId: Int , nBtns: Int ) {
        val prevInput = prevData
        val curInput = String.format(
                Locale.US ,
                "%s_%s_%d" , title , msg , nBtns
        )
        prevData = curInput
        // ignore a repeated request with the same title, message and button count
        if( curInput.equals( prevInput , ignoreCase = true ) ) {
            return
        }
        // "inputbox" equals TYPE_INPUT_BOX, so the text field is added and the result goes to
        // onSSGameMsgInputBoxResult with the entered text.
        if (showInternal( title , msg , "inputbox" , nId ) == null) prevData = ""
    }

}
