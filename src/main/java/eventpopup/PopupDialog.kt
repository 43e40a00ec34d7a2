/*
 * Shows an event popup. show sets the layout and cancelability, wires the close button and cancel
 * listener to onPopupClosed, lets bind fill in the content, then shows the dialog. Subclasses
 * change layoutId and bind; this one loads the event image in the activity's scope.
 */
package eventpopup

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.interactive.product.ClickActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.ssgamelib.R
import okhttp3.Request
import patchdata.EventData
import scope.activityScope

/**
 * 이미지 이벤트 팝업: 이벤트 url 의 이미지와 닫기 버튼.
 * 닫기 버튼이나 (cancelable 일 때) 뒤로 가기로 닫히면 onPopupClosed(false) 를 한 번 부른다.
 */
open class PopupDialog(protected val activity: Activity) : Dialog(activity) {
    protected open val layoutId: Int = R.layout.event_popup

    fun show(event: EventData, cancelable: Boolean, onPopupClosed: (Boolean) -> Unit) {
        setContentView(layoutId)
        setCancelable(cancelable)
        findViewById<android.view.View>(R.id.event_popup_close)!!
            .setOnClickListener(ClickActionListener(1, this, onPopupClosed))
        // A cancel, such as back while cancelable, reports false.
        setOnCancelListener { onPopupClosed(false) }
        bind(event)
        show()
    }

    protected open fun bind(event: EventData) {
        val image = findViewById<ImageView>(R.id.event_popup_image)!!
        activity.activityScope().launch {
            try {
                // The network read runs on the IO dispatcher. Any failure, including a null body,
                // is caught below and leaves the image empty.
                val bytes = withContext(Dispatchers.IO) {
                    AppContextProvider.getHttpClient().newCall(Request.Builder().url(event.url).build()).execute().use { it.body!!.bytes() }
                }
                image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            } catch (e: Exception) {
                // The popup stays with its close button only.
            }
        }
    }
}
