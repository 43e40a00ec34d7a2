package patchdata

import android.content.Intent
import android.net.Uri
import kr.co.sysavan.sscore.AppContextProvider
import org.json.JSONObject

/**
 * 이벤트 팝업 하나. url 은 보여줄 이미지(IMAGE) 또는 페이지(HTML)의 주소다.
 * startDate/endDate 는 epoch 밀리초. conditionCheckScheme 이 있으면 그 scheme 을 여는 앱의 설치 여부가
 * conditionCheckSchemeInstalled 와 같아야 하고, conditionPaid 가 있으면 결제 여부가 같아야 한다.
 * linked 는 게임이 연결해 둔 이벤트(sspatcher_linked_popup_event_id_prefix)로 고른 것인지를 뜻한다.
 */
class EventData(
    val id: String,
    val startDate: Long,
    val endDate: Long,
    val url: String,
    val interval: Long,
    val enabled: Boolean,
    val exposeType: String,
    val dialog: EventDialogDesc,
    val conditionCheckScheme: String,
    val conditionCheckSchemeInstalled: Boolean,
    val conditionPaid: Boolean?,
    val visible: Boolean,
    val linked: Boolean
) {
    class EventDialogDesc(val type: TYPE) {
        enum class TYPE { IMAGE, HTML }
    }

    fun isAvailable(paid: Boolean, now: Long): Boolean {
        if (!enabled || !visible || now < startDate || now > endDate) return false
        if (conditionPaid != null && conditionPaid != paid) return false
        if (conditionCheckScheme.isNotEmpty()) {
            val context = AppContextProvider.getContext()
            val installed = Intent(Intent.ACTION_VIEW, Uri.parse(conditionCheckScheme)).resolveActivity(context.packageManager) != null
            if (installed != conditionCheckSchemeInstalled) return false
        }
        return true
    }

    companion object {
        fun fromJson(json: JSONObject) = EventData(
            json.getString("id"),
            json.optLong("startDate", 0L),
            json.optLong("endDate", Long.MAX_VALUE),
            json.getString("url"),
            json.optLong("interval", 0L),
            json.optBoolean("enabled", true),
            json.optString("exposeType"),
            EventDialogDesc(EventDialogDesc.TYPE.valueOf(json.optString("type", "IMAGE"))),
            json.optString("conditionCheckScheme"),
            json.optBoolean("conditionCheckSchemeInstalled", true),
            if (json.has("conditionPaid")) json.getBoolean("conditionPaid") else null,
            json.optBoolean("visible", true),
            false
        )
    }
}
