package eventpopup

import kotlinx.coroutines.suspendCancellableCoroutine
import patchdata.EventData
import kotlin.coroutines.resume

/**
 * 이벤트 팝업을 띄우고 닫힐 때까지 기다린다. 메인 스레드에서 부른다.
 * 결과는 닫을 때의 "오늘 하루 보지 않기" 여부다.
 */
class EventPopupTask(private val event: EventData, private val dialog: PopupDialog) {
    suspend fun show(cancelable: Boolean): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { dialog.dismiss() }
        dialog.show(event, cancelable) { closedForToday -> if (cont.isActive) cont.resume(closedForToday) }
    }
}
