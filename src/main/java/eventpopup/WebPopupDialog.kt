package eventpopup

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.co.sysavan.ssgamelib.R
import patchdata.EventData

/**
 * 웹 이벤트 팝업: 이벤트 url 의 페이지와 닫기 버튼. client 가 없으면 기본 WebViewClient 로 연다.
 */
class WebPopupDialog(activity: Activity, private val client: WebViewClient?) : PopupDialog(activity) {
    override val layoutId: Int = R.layout.event_popup_web

    override fun bind(event: EventData) {
        val web = findViewById<WebView>(R.id.event_popup_web)!!
        web.webViewClient = client ?: WebViewClient()
        web.loadUrl(event.url)
    }
}
