package localpush

import java.util.Calendar

import org.json.JSONObject

/**
 * One scheduled local push: the alarm's request code, when it fires and what the notification
 * shows. Stored and handed to the receiver as JSON.
 */
class LocalPushInfo(
    val reqCode: Int,
    val trigger: Calendar,
    val message: String,
    val title: String,
    val picturePath: String,
    val sound: String,
    val ongoing: Boolean,
    val notificationId: Int,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("reqCode", reqCode)
        .put("trigger", trigger.timeInMillis)
        .put("message", message)
        .put("title", title)
        .put("picturePath", picturePath)
        .put("sound", sound)
        .put("ongoing", ongoing)
        .put("notificationId", notificationId)

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): LocalPushInfo = LocalPushInfo(
            json.getInt("reqCode"),
            Calendar.getInstance().apply { timeInMillis = json.getLong("trigger") },
            json.getString("message"),
            json.optString("title"),
            json.optString("picturePath"),
            json.optString("sound"),
            json.optBoolean("ongoing"),
            json.optInt("notificationId"),
        )
    }
}
